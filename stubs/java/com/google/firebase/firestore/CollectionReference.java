// Stand-in for Firestore's CollectionReference (not on Maven Central): a collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class CollectionReference {
    private final Map<String, Map<String, Object>> store;
    private final String path;

    CollectionReference(Map<String, Map<String, Object>> store, String path) { this.store = store; this.path = path; }

    public DocumentReference document(String id) { return new DocumentReference(store, path + "/" + id); }

    public Task<DocumentReference> add(Map<String, Object> data) {
        DocumentReference document = document(UUID.randomUUID().toString());
        document.set(data, SetOptions.merge());
        return Tasks.forResult(document);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        synchronized (store) {
            for (String key : store.keySet()) {
                // Every key under this path matches, so nested subcollection documents are
                // returned too, unlike Firestore, which lists only direct children.
                if (key.startsWith(path + "/")) documents.add(document(key.substring(path.length() + 1)).get().getResult());
            }
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
