// Stand-in for Firestore's Source (not on Maven Central): where a read is served from.
package com.google.firebase.firestore;

public enum Source { DEFAULT, SERVER, CACHE }
