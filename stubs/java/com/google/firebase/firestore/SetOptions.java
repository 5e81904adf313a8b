// Stand-in for Firestore's SetOptions (not on Maven Central): merge keeps the fields a write does not name.
package com.google.firebase.firestore;

public final class SetOptions {
    private SetOptions() {}

    public static SetOptions merge() { return new SetOptions(); }
}
