// Stand-in for Play services' Tasks: tasks that are already complete.
package com.google.android.gms.tasks;

import tasks.DefaultTask;
import tasks.PendingTask;

public final class Tasks {
    /** A task that has already failed with {@code e}. */
    public static PendingTask<Object> forException(Exception e) {
        DefaultTask<Object> task = new DefaultTask<>();
        task.setException(e);
        return task;
    }

    /** An already successful task holding value. */
    public static <T> DefaultTask<T> forResult(T value) {
        DefaultTask<T> task = new DefaultTask<>();
        task.setResult(value);
        return task;
    }
}
