package tasks;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The project's Task: completed once by its TaskCompletion, with a result or a failure; then it runs
 * what was chained on it and tells its listeners.
 */
public class DefaultTask<T> extends PendingTask<T> {
    public boolean canceled;
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public void setResult(T result) {
        finish(result, null);
    }

    public void setException(Exception exception) {
        finish(null, exception);
    }

    /** Completes the task unless it is already complete; tells whether it did. */
    boolean finish(T result, Exception exception) {
        List<Runnable> toRun;
        // Only state changes happen under the lock; queued steps run after it is released.
        synchronized (this) {
            // A later completion is ignored and keeps the first result or failure.
            if (complete) {
                return false;
            }
            this.result = result;
            this.exception = exception;
            complete = true;
            // Copying and clearing under the lock makes each queued step run exactly once.
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        // A canceled task is never successful, even when complete without an exception.
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized T getResult() {
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public <R> Task<R> continueWith(Executor executor, Continuation<T, R> continuation) {
        DefaultTask<R> next = new DefaultTask<>();
        Runnable step = () -> executor.execute(() -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        synchronized (this) {
            // Checking and queueing under one lock means a step is either queued before finish
            // copies the list, or run below; it is never lost.
            if (!complete) {
                waiting.add(step);
                return next;
            }
        }
        // The task is already complete; the executor still chooses the thread.
        step.run();
        return next;
    }

    @Override
    public PendingTask<T> addListener(CompletionListener listener) {
        // Listeners are always posted to the main looper, even when the task is already complete.
        Runnable step = () -> new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        synchronized (this) {
            if (!complete) {
                waiting.add(step);
                return this;
            }
        }
        step.run();
        return this;
    }

    @Override
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<T, R> continuation) {
        DefaultTask<R> next = new DefaultTask<>();
        continueWith(executor, done -> {
            // A failed or canceled task passes its exception on without calling the continuation.
            if (!done.isSuccessful()) {
                next.setException(done.getException());
                return null;
            }
            try {
                continuation.then(done.getResult()).continueWith(Runnable::run, inner -> {
                    // Passing both result and exception makes next mirror the inner task's
                    // outcome.
                    next.finish(inner.getResult(), inner.getException());
                    return null;
                });
            } catch (Exception e) {
                next.setException(e);
            }
            return null;
        });
        return next;
    }
}
