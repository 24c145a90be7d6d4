// Stand-in for a Baidu cesium SDK mixing step (closed SDK internals): the previous state rotated
// left by shift bits, over the whole 40-bit state.
package com.baidu.cesium.a;

public final class O000ou160O000ou357u160_2 extends oOOoou15foOOooucb5u15f_2 {
    private final int shift;

    public O000ou160O000ou357u160_2(int shift, int operation) {
        super(0, 40, operation);
        this.shift = shift;
    }

    @Override
    public oOooOu119oOooOu1051u119 oOooOęoOooOၑę(byte[] data, int offset) {
        oOooOu119oOooOu1051u119 prev = oOooOu119oOooOu1051u119.of(data, offset - 5, 40);
        oOooOu119oOooOu1051u119 out = new oOooOu119oOooOu1051u119(40);
        for (int i = 0; i < 40; i++) {
            out.a((i + shift) % 40, prev.d(i));
        }
        return out;
    }
}
