// Stand-in for the Baidu cesium SDK's bit string (closed SDK internals): a fixed number of bits
// with range reads and writes and the bitwise ops that its mixing steps use.
package com.baidu.cesium.a;

import java.util.BitSet;

public final class oOooOu119oOooOu1051u119 {
    private final int size;
    private final BitSet bits;

    public oOooOu119oOooOu1051u119(int size) {
        this.size = size;
        this.bits = new BitSet(size);
    }

    /** Sets bits [from, to) to value. */
    public void a(int from, int to, boolean value) {
        bits.set(from, to, value);
    }

    public void a(int index, boolean value) {
        bits.set(index, value);
    }

    /** The bits as bytes, bit 0 first (little-endian), ceil(size / 8) of them. */
    public byte[] a() {
        byte[] out = new byte[(size + 7) / 8];
        byte[] raw = bits.toByteArray();
        System.arraycopy(raw, 0, out, 0, Math.min(raw.length, out.length));
        return out;
    }

    public boolean d(int index) {
        return bits.get(index);
    }

    /** A copy of bits [from, to). */
    public oOooOu119oOooOu1051u119 d(int from, int to) {
        oOooOu119oOooOu1051u119 slice = new oOooOu119oOooOu1051u119(to - from);
        slice.bits.or(bits.get(from, to));
        return slice;
    }

    public void b(oOooOu119oOooOu1051u119 other) {
        bits.and(other.bits);
    }

    public void c(oOooOu119oOooOu1051u119 other) {
        bits.or(other.bits);
    }

    public void d(oOooOu119oOooOu1051u119 other) {
        bits.xor(other.bits);
    }

    public void e(oOooOu119oOooOu1051u119 other) {
        bits.andNot(other.bits);
    }

    /** The bit string of the given bytes, bit 0 first. */
    public static oOooOu119oOooOu1051u119 of(byte[] bytes, int offset, int size) {
        oOooOu119oOooOu1051u119 b = new oOooOu119oOooOu1051u119(size);
        for (int i = 0; i < size && offset + i / 8 < bytes.length; i++) {
            b.bits.set(i, (bytes[offset + i / 8] >> (i % 8) & 1) != 0);
        }
        return b;
    }
}
