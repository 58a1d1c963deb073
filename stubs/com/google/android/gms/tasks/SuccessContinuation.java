// Stand-in for Play services' SuccessContinuation: the task to run after a Task succeeds, made from its result.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
