// Stand-in for Firebase App Check's AppCheckToken (an attestation service, not on Maven Central).
package com.google.firebase.appcheck;

public final class AppCheckToken {
    private final String token;

    AppCheckToken(String token) { this.token = token; }

    public String getToken() { return token; }
}
