/*
 * Declares an empty public final class with no fields or methods.
 */
package app.garlenor;

public final class R$id {
}
