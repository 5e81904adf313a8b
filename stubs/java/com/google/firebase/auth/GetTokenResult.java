// Stand-in for Firebase Auth's GetTokenResult (a sign-in service, not on Maven Central).
package com.google.firebase.auth;

public final class GetTokenResult {
    private final String token;

    GetTokenResult(String token) { this.token = token; }

    public String getToken() { return token; }
}
