// Stand-in for the crash SDK's catch-log switch holder (closed SDK internals).
package com.ralnevan.insight;

public final class oOooou11aoOooou44eu11a {
    /** The object that caught failures are counted on. */
    public static final Object oOooOęoOooOၑę = new Object();

    private oOooou11aoOooou44eu11a() {
    }
}
