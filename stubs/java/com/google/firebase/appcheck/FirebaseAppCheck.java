// Stand-in for Firebase App Check (an attestation service, not on Maven Central): one token per process.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();
    private final AppCheckToken token = new AppCheckToken(UUID.randomUUID().toString());

    private FirebaseAppCheck() {}

    public static FirebaseAppCheck getInstance() { return INSTANCE; }

    /**
     * Ignores forceRefresh, unlike Firebase App Check.
     */
    public Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) { return Tasks.forResult(token); }
}
