/*
 * Appends one document per call holding the receipt, the event name, the user id and the client
 * time in milliseconds. Nothing is written without a receipt, a set-up Firebase app or a signed-in
 * user.
 */
package com.pridavia.app;

import android.content.Context;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

// Records what happened to a push ("displayed", "opened") against its receipt in Firestore's pushEvents.
final class PushEvents {
    private PushEvents() {}

    static void record(Context context, String receipt, String event) {
        if (receipt == null || !AccountBackend.ready(context)) return;
        FirebaseUser user = AccountBackend.auth().getCurrentUser();
        if (user == null) return;
        Map<String, Object> entry = new HashMap<>();
        entry.put("receipt", receipt);
        entry.put("event", event);
        entry.put("uid", user.getUid());
        entry.put("at", System.currentTimeMillis());
        // add() creates a new document with a generated id each time, so repeated calls log
        // separate entries rather than overwriting one.
        FirebaseFirestore.getInstance().collection("pushEvents").add(entry);
    }
}
