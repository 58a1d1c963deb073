package binders;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import apierrors.StatusException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.Status;

import tasks.TaskCompletion;

/**
 * The binder the app set service calls back (code 1: status, then id and scope when the status
 * is 0, else a message); it completes the caller's task, a failure as a StatusException.
 */
public class AppSetIdCallback extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetIdCallback";
    private final TaskCompletion completion;

    public AppSetIdCallback(TaskCompletion completion) {
        this.completion = completion;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes go to Binder's default handling, which covers the standard interface and
        // dump transactions.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller wrote a different interface token, before any
        // value is read.
        data.enforceInterface(DESCRIPTOR);
        int status = data.readInt();
        if (status == 0) {
            // The reads must follow the write order: id, then scope.
            completion.setResult(new AppSetIdInfo(data.readString(), data.readInt()));
        } else {
            completion.setException(new StatusException(new Status(status, data.readString())));
        }
        // Returning true marks code 1 as handled. No reply is written.
        return true;
    }
}
