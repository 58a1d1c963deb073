package playservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import playlog.PlayCoreLogger;
import tasks.TaskCompletion;

/**
 * Binds to a Play Store service on demand and runs the queued remote calls on its own thread once bound;
 * unbinds when no call waits for an answer.
 */
public class ServiceConnector implements ServiceConnection {
    private final Context context;
    private final PlayCoreLogger logger;
    private final Intent intent;
    /**
     * Calls, done() and the service callbacks all run on this thread, which keeps queued, open and
     * binding consistent.
     */
    private final Handler handler;
    private final List<Runnable> queued = new ArrayList<>();
    private final Set<TaskCompletion> open = new HashSet<>();
    /**
     * True from bindService until unbinding or disconnect; stops a second bind while one is
     * pending.
     */
    private boolean binding;
    /** The bound service, or null. */
    public IBinder service;

    public ServiceConnector(Context context, PlayCoreLogger logger, Intent intent) {
        this.context = context;
        this.logger = logger;
        this.intent = intent;
        // The handler gets a thread of its own, named by the logger prefix.
        HandlerThread thread = new HandlerThread(logger.prefix);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public Handler getHandler() {
        return handler;
    }

    /** On the handler's thread: runs the call now when bound, else after binding. */
    void call(TaskCompletion completion, Runnable request) {
        // Registered before the request runs, so a done() from an immediate answer or failure
        // finds it.
        open.add(completion);
        if (service != null) {
            request.run();
            return;
        }
        queued.add(request);
        if (!binding) {
            logger.info("Initiate binding to the service.");
            // A false result fails every open call and drops the queue.
            binding = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            if (!binding) {
                failOpen(new RemoteException("Failed to bind to the service."));
            }
        }
    }

    /** On the handler's thread: the call of this completion got its answer. */
    void done(TaskCompletion completion) {
        open.remove(completion);
        // Unbinds only when bound and no call waits; clearing binding lets the next call bind
        // again.
        if (open.isEmpty() && service != null) {
            context.unbindService(this);
            service = null;
            binding = false;
        }
    }

    private void failOpen(Exception e) {
        // Every open completion fails, since none of them can get an answer now.
        for (TaskCompletion completion : open) {
            completion.setException(e);
        }
        open.clear();
        queued.clear();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Posted so the queue is drained on the handler thread, in the order the calls came.
        handler.post(() -> {
            logger.info("ServiceConnectionImpl.onServiceConnected(%s)", name);
            service = binder;
            // Copied first so changes to queued while the calls run cannot disturb the loop.
            List<Runnable> calls = new ArrayList<>(queued);
            queued.clear();
            for (Runnable call : calls) {
                call.run();
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        handler.post(() -> {
            // Open calls fail, and the next call binds anew.
            service = null;
            binding = false;
            failOpen(new RemoteException("The service disconnected."));
        });
    }
}
