package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, which no registry that
 * this build reaches serves; a sign-in service is not rebuilt). Signing in with a Google credential
 * succeeds when the credential carries the id token that Google sign-in handed back, and fails
 * without one; no account service is asked. Only the members that the app calls.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<Void> signInWithCredential(GoogleAuthCredential credential) {
        if (credential.idToken == null || credential.idToken.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("no Google id token"));
        }
        return Tasks.forResult(null);
    }
}
