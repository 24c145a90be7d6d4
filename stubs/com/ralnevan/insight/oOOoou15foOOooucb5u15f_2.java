// Stand-in for the crash SDK's ANR watch owner (closed SDK internals).
package com.ralnevan.insight;

public final class oOOoou15foOOooucb5u15f_2 {
}
