// Stand-in for a marker type of the crash SDK (closed SDK internals): it declares nothing.
package com.ralnevan.insight;

public interface oOoOu15eoOoOue53u15e_2 {
}
