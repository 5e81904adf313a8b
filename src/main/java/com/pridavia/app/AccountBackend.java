package com.pridavia.app;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

// Firebase Auth for the session and the signed-in customer's Firestore profile.
final class AccountBackend {
    private AccountBackend() {}

    /**
     * Initialises Firebase on first use; false when it can't be set up.
     */
    static boolean ready(Context context) {
        // An existing app means Firebase is already set up. initializeApp returns null when no
        // default options can be loaded.
        return !FirebaseApp.getApps(context).isEmpty() || FirebaseApp.initializeApp(context) != null;
    }

    static FirebaseAuth auth() { return FirebaseAuth.getInstance(); }

    /**
     * The signed-in user's document customers/{uid}; callers check that a user is signed in.
     */
    static DocumentReference profile() {
        // Throws a NullPointerException when nobody is signed in.
        return FirebaseFirestore.getInstance().collection("customers").document(auth().getCurrentUser().getUid());
    }
}
