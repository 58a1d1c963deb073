// Stand-in for the support ActionBar (R8 merged static task and view helpers into the same class): wraps the framework's action bar.
package androidx.appcompat.app;

import android.view.View;

import java.util.Collections;
import java.util.List;

import tasks.DefaultTask;
import tasks.PendingTask;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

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

    /** A one-element list. */
    public static List listOf(Object obj) {
        return Collections.singletonList(obj);
    }

    /** True once the view has been laid out at least once. */
    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
