package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's Google credential (com.google.firebase:firebase-auth, which
 * no registry that this build reaches serves): the Google account's id token (and access token)
 * that FirebaseAuth signs in with. Only the members that the app calls.
 */
public class GoogleAuthCredential {

    final String idToken;
    final String accessToken;

    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
