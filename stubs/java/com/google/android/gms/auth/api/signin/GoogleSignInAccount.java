// Stand-in for Google sign-in's GoogleSignInAccount (play-services-auth 20.7.0): the signed-in
// Google account's e-mail, id and names.
package com.google.android.gms.auth.api.signin;

/**
 * Unlike the library's class, no id token, display name or photo here.
 */
public class GoogleSignInAccount {
    private final String email;
    private final String id;
    private final String givenName;
    private final String familyName;

    GoogleSignInAccount(String email, String id, String givenName, String familyName) {
        this.email = email;
        this.id = id;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }
}
