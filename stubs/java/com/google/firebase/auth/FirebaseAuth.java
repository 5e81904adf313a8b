// Stand-in for Firebase Auth (a sign-in service, not on Maven Central). A custom token is read as a JWT whose
// payload holds "uid" and "phone_number"; no signature is checked. A malformed token fails the task.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONObject;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile FirebaseUser user;

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public FirebaseUser getCurrentUser() { return user; }

    public void signOut() { user = null; }

    public Task<AuthResult> signInWithCustomToken(String token) {
        try {
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8));
            // The user is set before returning, unlike Firebase, which signs in asynchronously.
            user = new FirebaseUser(claims.getString("uid"), claims.optString("phone_number", null));
            return Tasks.forResult(new AuthResult());
        } catch (Exception malformed) {
            return Tasks.forException(new IllegalArgumentException("invalid custom token", malformed));
        }
    }
}
