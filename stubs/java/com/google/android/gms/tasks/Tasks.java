// Stand-in for Play services' Tasks (not on Maven Central): finished tasks and a blocking await.
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class Tasks {
    private Tasks() {}

    public static <T> Task<T> forResult(T result) { return new Task<>(result, null); }
    public static <T> Task<T> forException(Exception exception) { return new Task<>(null, exception); }

    /** The stand-in's tasks are finished when made, so the timeout is never reached. */
    public static <T> T await(Task<T> task, long timeout, TimeUnit unit) throws ExecutionException {
        // No main-thread check, unlike Play services.
        if (!task.isSuccessful()) throw new ExecutionException(task.getException());
        return task.getResult();
    }
}
