// Stand-in for Firestore's DocumentReference (not on Maven Central): reads and writes one document of the
// in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class DocumentReference {
    private final Map<String, Map<String, Object>> store;
    private final String path;

    DocumentReference(Map<String, Map<String, Object>> store, String path) { this.store = store; this.path = path; }

    public Task<DocumentSnapshot> get() { return get(Source.DEFAULT); }

    /**
     * The source is ignored in this stub, which always reads the in-memory store, unlike
     * Firestore, which serves CACHE reads locally.
     */
    public Task<DocumentSnapshot> get(Source source) {
        synchronized (store) {
            return Tasks.forResult(new DocumentSnapshot(new HashMap<>(store.getOrDefault(path, new HashMap<>()))));
        }
    }

    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        synchronized (store) {
            store.computeIfAbsent(path, key -> new HashMap<>()).putAll(data);
        }
        return Tasks.forResult(null);
    }
}
