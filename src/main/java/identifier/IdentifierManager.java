/*
 * The first time this class is initialised, it loads a platform class by name, creates an instance
 * and looks up its getOAID(Context) method, keeping all three in public static fields for
 * reflective calls.
 */
package identifier;

import android.content.Context;

import java.lang.reflect.Method;

/** The platform id provider of some ROMs, found by reflection; all null where the ROM has none. */
public final class IdentifierManager {
    public static Class targetClass;
    public static Object instance;
    public static Method idMethod;

    static {
        try {
            targetClass = Class.forName("com.android.id.impl.IdProviderImpl");
            instance = targetClass.newInstance();
            idMethod = targetClass.getMethod("getOAID", Context.class);
        } catch (Throwable e) {
            // A failure at any of the three steps, even an Error, lands here and sets targetClass
            // to null. instance and idMethod keep whatever the earlier steps had set.
            targetClass = null;
        }
    }
}
