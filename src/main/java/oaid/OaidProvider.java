/*
 * Callers can ask isSupported before calling getOaid.
 */
package oaid;

import android.content.Context;

/** Reads the OAID that a vendor provider holds. */
public interface OaidProvider {
    OaidResult getOaid(Context context);

    boolean isSupported(Context context);
}
