/*
 * Holds one HomeFragment reference in a final field for later callers.
 */
package com.evvidex.aiwdzs.fragment;

public final class FragmentHolder {
    public final HomeFragment fragment;

    public FragmentHolder(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
