// Stand-in for Play services' Task (not on Maven Central): the stand-ins finish their work at once, so a
// task holds its result or failure from the start; listeners run on the main looper, as Play services does,
// and an Activity-scoped listener is dropped once its activity is destroyed.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final T result;
    private final Exception exception;

    Task(T result, Exception exception) { this.result = result; this.exception = exception; }

    public boolean isSuccessful() { return exception == null; }
    public Exception getException() { return exception; }
    public T getResult() {
        // Play services throws RuntimeExecutionException here instead.
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) { return addOnSuccessListener(null, listener); }
    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        if (exception == null) post(activity, () -> listener.onSuccess(result));
        return this;
    }
    public Task<T> addOnFailureListener(OnFailureListener listener) { return addOnFailureListener(null, listener); }
    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (exception != null) post(activity, () -> listener.onFailure(exception));
        return this;
    }

    private static void post(Activity activity, Runnable call) {
        // Play services drops such listeners at onStop, not destroy.
        new Handler(Looper.getMainLooper()).post(() -> { if (activity == null || !activity.isDestroyed()) call.run(); });
    }
}
