// Stand-in for a Baidu cesium SDK mixing step (closed SDK internals): the data's bytes folded
// into 40 bits, over one half of the state (half 0: bits 0-19, half 1: bits 20-39).
package com.baidu.cesium.a;

public final class O00oou165O00oou4c2u165_2 extends oOOoou15foOOooucb5u15f_2 {
    public O00oou165O00oou4c2u165_2(int half) {
        super(half * 20, 20, half == 0 ? 1 : 2);
    }

    @Override
    public oOooOu119oOooOu1051u119 oOooOęoOooOၑę(byte[] data, int offset) {
        byte[] folded = new byte[5];
        for (int i = 0; i < offset - 5; i++) {
            folded[i % 5] ^= data[i];
        }
        return oOooOu119oOooOu1051u119.of(folded, 0, 40).d(0, oOooOęoOooOၑę);
    }
}
