// Stand-in for Firebase Auth's FirebaseUser (a sign-in service, not on Maven Central). Its ID token is an
// unsigned JWT whose "sub" is the uid, which the accounts server stand-in reads.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONObject;

public final class FirebaseUser {
    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) { this.uid = uid; this.phoneNumber = phoneNumber; }

    public String getUid() { return uid; }
    public String getPhoneNumber() { return phoneNumber; }

    /**
     * Ignores forceRefresh; Firebase fetches a fresh token when it is true.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String claims = new JSONObject(java.util.Collections.singletonMap("sub", uid)).toString();
        return Tasks.forResult(new GetTokenResult(encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + "."));
    }
}
