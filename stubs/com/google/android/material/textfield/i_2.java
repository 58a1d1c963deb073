// Stand-in for a small multi-purpose callback: c is what it wraps; kind 5 runs c as a Task continuation.
package com.google.android.material.textfield;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Callable;

public class i_2 implements Continuation<Object, Object> {
    public final Object c;
    public final int kind;

    public i_2(Object c, int kind) {
        this.c = c;
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) throws Exception {
        return ((Callable<?>) c).call();
    }
}
