/*
 * Holds only an empty final class that declares no members.
 */
package app.impl.pay.wx;

public final class WxPayStub {
}
