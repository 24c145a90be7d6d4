// Stand-in for the crash SDK's native crash record (closed SDK internals): its id and whether it
// was uploaded.
package com.ralnevan.insight.upload;

public final class O000ou160O000ou357u160_2 {
    public String oOooOęoOooOၑę;
    public boolean O0OOoŨO0OOoચŨ;

    public O000ou160O000ou357u160_2(String crashId) {
        this.oOooOęoOooOၑę = crashId;
    }
}
