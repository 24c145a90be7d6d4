// Stand-in for a Baidu cesium SDK mixing step (closed SDK internals): which bits of the state it
// combines into (start, width), how (operation), and the bits it reads from the data.
package com.baidu.cesium.a;

public abstract class oOOoou15foOOooucb5u15f_2 {
    public int oOoooĚoOoooюĚ;
    public int oOooOęoOooOၑę;
    public int oOoOŞoOoO๓Ş;

    protected oOOoou15foOOooucb5u15f_2(int start, int width, int operation) {
        this.oOoooĚoOoooюĚ = start;
        this.oOooOęoOooOၑę = width;
        this.oOoOŞoOoO๓Ş = operation;
    }

    /** The step's input bits, read from the 5 bytes before offset (the previous state). */
    public abstract oOooOu119oOooOu1051u119 oOooOęoOooOၑę(byte[] data, int offset);
}
