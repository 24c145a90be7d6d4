// Stand-in for an SDK's account sync helper (closed SDK code): user data waiting to be written to
// the sync account.
package app.task;

import android.accounts.AccountManager;

import java.util.HashMap;
import java.util.Map;

public final class AccountDataHelper {
    public final AccountManager accountManager;
    public final Map<String, String> pendingUserData = new HashMap<>();

    public AccountDataHelper(AccountManager accountManager) {
        this.accountManager = accountManager;
    }
}
