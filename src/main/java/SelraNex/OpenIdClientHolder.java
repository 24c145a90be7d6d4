/*
 * Builds the single shared OpenIdClient at class load: its cached fields start null, remote gets a
 * fresh lock object, and owner gets a type-0 OpenIdServiceConnection that points back at the
 * client.
 */
package SelraNex;

public abstract class OpenIdClientHolder {

    // region Fields

    public static final OpenIdClient instance;

    // endregion

    // region Initialization

    static {
        OpenIdClient client = new OpenIdClient();
        client.crashDir = null;
        client.packageName = null;
        client.signatureHash = null;

        final Object lock = new Object();
        client.remote = lock;

        final Object connection = new OpenIdServiceConnection(client, 0);
        client.owner = connection;

        instance = client;
    }

    // endregion

}
