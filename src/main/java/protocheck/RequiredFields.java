/*
 * Static helper that always throws: it passes its alternating value and name arguments to Wire's
 * Internal.missingRequiredFields and throws the exception it gets back, so a call never returns
 * normally.
 */
package protocheck;

import com.squareup.wire.internal.Internal;

/** Required-field check of the Wire messages: throws, naming the fields whose value is null. */
public final class RequiredFields {
    private RequiredFields() {
    }

    public static void missingRequiredFields(Object... valuesAndNames) {
        throw Internal.missingRequiredFields(valuesAndNames);
    }
}
