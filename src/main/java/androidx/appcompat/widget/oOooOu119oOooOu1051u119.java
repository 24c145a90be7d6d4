package androidx.appcompat.widget;

/** Outlined helper of the app: starts a StringBuilder with the given text. */
public final class oOooOu119oOooOu1051u119 {
    private oOooOu119oOooOu1051u119() {
    }

    public static StringBuilder Oo00oƀOo00oરƀ(String start) {
        return new StringBuilder(start);
    }

    /** Joins two strings; a null part reads "null". */
    public static String O0oO0űO0oO0ƙű(String first, String second) {
        return first + second;
    }
}
