// Stand-in for Cloud Firestore (a server, not on Maven Central): one in-memory store per process, its
// documents kept by path ("collection/id").
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private final Map<String, Map<String, Object>> store = new LinkedHashMap<>();

    private FirebaseFirestore() {}

    public static FirebaseFirestore getInstance() { return INSTANCE; }

    /**
     * Path unchecked; Firestore rejects invalid collection paths.
     */
    public CollectionReference collection(String path) { return new CollectionReference(store, path); }
}
