// Stand-in for Firebase Auth's AuthResult (a sign-in service, not on Maven Central): the outcome of a sign-in.
package com.google.firebase.auth;

public final class AuthResult {
    AuthResult() {}
}
