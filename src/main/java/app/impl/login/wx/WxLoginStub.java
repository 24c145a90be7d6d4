/*
 * Declares an empty final class with no fields or methods.
 */
package app.impl.login.wx;

public final class WxLoginStub {
}
