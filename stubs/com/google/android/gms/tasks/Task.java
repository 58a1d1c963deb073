// Stand-in for Play services' Task: the state of an asynchronous operation.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    /** Runs the continuation on the executor once this task completes; the new task holds its result. */
    public abstract <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation);

    /** Once this task succeeds, runs the continuation on the executor; the new task ends as the task it gives. */
    public abstract <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> continuation);
}
