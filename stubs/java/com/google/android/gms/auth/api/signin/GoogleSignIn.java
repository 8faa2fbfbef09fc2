// Stand-in for Google sign-in's GoogleSignIn (play-services-auth 20.7.0): the client, and the
// account read back from the sign-in result (see GoogleSignInClient), or SIGN_IN_CANCELLED when
// the result carries no account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501; // GoogleSignInStatusCodes.SIGN_IN_CANCELLED

    private GoogleSignIn() {
    }

    /**
     * Options are ignored here; Google sign-in configures the client from them.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(GoogleSignInClient.EXTRA_EMAIL) == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        return Tasks.forResult(new GoogleSignInAccount(
                data.getStringExtra(GoogleSignInClient.EXTRA_EMAIL),
                data.getStringExtra(GoogleSignInClient.EXTRA_ID),
                data.getStringExtra(GoogleSignInClient.EXTRA_GIVEN_NAME),
                data.getStringExtra(GoogleSignInClient.EXTRA_FAMILY_NAME)));
    }
}
