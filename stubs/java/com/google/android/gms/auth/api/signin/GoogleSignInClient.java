// Stand-in for Google sign-in's GoogleSignInClient (play-services-auth 20.7.0). The real sign-in
// screen lives in Play services, which no host here has. Here the sign-in intent itself carries
// the device's first Google account (AccountManager, type "com.google"): the e-mail is the account
// name, the id is a stable 21-digit number derived from it, and the given and family names come
// from the part before '@', split at its first '.' ("jane.doe@..." gives "Jane" and "Doe"; with no
// '.' the family name is empty). With no Google account on the device the intent carries none.
// The host delivers the result as Android would: RESULT_OK with the started intent as data.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_EMAIL = "email";
    static final String EXTRA_ID = "id";
    static final String EXTRA_GIVEN_NAME = "givenName";
    static final String EXTRA_FAMILY_NAME = "familyName";

    private final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN).setPackage(activity.getPackageName());
        Account[] accounts = AccountManager.get(activity).getAccountsByType("com.google");
        if (accounts.length > 0) {
            String email = accounts[0].name;
            String localPart = email.split("@")[0];
            int dot = localPart.indexOf('.');
            long hash = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() & Long.MAX_VALUE;
            intent.putExtra(EXTRA_EMAIL, email);
            // The masked hash has at most 19 digits, so the id is always 21 digits.
            intent.putExtra(EXTRA_ID, String.format(Locale.US, "1%020d", hash));
            intent.putExtra(EXTRA_GIVEN_NAME, capitalize(dot < 0 ? localPart : localPart.substring(0, dot)));
            intent.putExtra(EXTRA_FAMILY_NAME, dot < 0 ? "" : capitalize(localPart.substring(dot + 1)));
        }
        return intent;
    }

    private static String capitalize(String name) {
        return name.isEmpty() ? name : name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1);
    }

    /**
     * Does nothing here; the real client also clears the chosen account.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
