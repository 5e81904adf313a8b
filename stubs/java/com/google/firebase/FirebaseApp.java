// Stand-in for Firebase's FirebaseApp (not on Maven Central): initialising makes the default app.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseApp {
    private static final List<FirebaseApp> APPS = new ArrayList<>();

    private FirebaseApp() {}

    public static synchronized List<FirebaseApp> getApps(Context context) { return new ArrayList<>(APPS); }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (APPS.isEmpty()) APPS.add(new FirebaseApp());
        return APPS.get(0);
    }
}
