package androidx.appcompat.widget;

/** Outlined helper of the app: starts a StringBuilder with the given text. */
public final class oOooOu119oOooOu1051u119 {
    private oOooOu119oOooOu1051u119() {
    }

    public static StringBuilder Oo00oƀOo00oરƀ(String start) {
        return new StringBuilder(start);
    }
}
