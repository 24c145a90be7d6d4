package androidx.core.content;

/** Outlined helper of the app: one step of a message hash, (hash + text.hashCode()) * factor. */
public final class oOooOu119oOooOu1051u119 {
    private oOooOu119oOooOu1051u119() {
    }

    public static int oOoOŞoOoO๓Ş(String text, int hash, int factor) {
        return (hash + text.hashCode()) * factor;
    }

    /** A new map that several threads may use at once. */
    public static <K, V> java.util.Map<K, V> OOOoźOOOoօź() {
        return new java.util.concurrent.ConcurrentHashMap<>();
    }
}
