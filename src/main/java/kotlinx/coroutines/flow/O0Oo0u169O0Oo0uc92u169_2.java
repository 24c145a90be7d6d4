// R8 synthetic class of the first build, named only as a parameter type of Response2.
package kotlinx.coroutines.flow;

/**
 * An empty final class with no fields or methods beyond its default constructor.
 */
public final class O0Oo0u169O0Oo0uc92u169_2 {
}
