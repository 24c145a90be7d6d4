/*
 * Value type holding three boolean flags, connect, mtp and adb. Equality, hashing and the string
 * form all use those three flags, so two instances with matching flags compare and hash alike.
 */
package com.dream.baselib.utils;

public final class UsbState {
    public final boolean connect;

    public final boolean mtp;

    public final boolean adb;

    public UsbState(boolean connect, boolean mtp, boolean adb) {
        this.connect = connect;
        this.mtp = mtp;
        this.adb = adb;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; any other object must be a UsbState whose three
        // flags all match.
        if (this != obj) {
            if (!(obj instanceof UsbState)) {
                return false;
            }
            UsbState meta = (UsbState) obj;
            if (!(this.connect == meta.connect && this.mtp == meta.mtp && this.adb == meta.adb)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so connect=true starts the hash
        // at 1231*31 = 38161 before mtp and adb are added.
        int i = Boolean.hashCode(this.connect) * 31;
        // folds the mtp flag into the running hash
        int i5 = androidx.core.content.SharedHelpers.hashStep(this.mtp, i, 31);
        return Boolean.hashCode(this.adb) + i5;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UsbState(connect=");
        builder.append(this.connect);
        builder.append(", mtp=");
        builder.append(this.mtp);
        builder.append(", adb=");
        builder.append(this.adb);
        builder.append(")");
        return builder.toString();
    }
}
