// Stand-in for Firestore's DocumentSnapshot (not on Maven Central): a copy of a document's fields.
package com.google.firebase.firestore;

import java.util.Map;

public final class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) { this.data = data; }

    public String getString(String field) {
        Object value = data.get(field);
        // Converts non-strings, where Firestore throws.
        return value == null ? null : value.toString();
    }
}
