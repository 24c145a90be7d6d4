// R8 synthetic class of the first build, named only as a parameter type of Response2.
package kotlinx.coroutines.channels;

/**
 * An empty final class with no fields or methods beyond its default constructor.
 */
public final class oOooOu119oOooOu1051u119 {
}
