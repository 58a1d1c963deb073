/*
 * Bundles several callback roles in one class whose kind, set at construction, selects how
 * toString and getFlag behave. fetchAppSetId writes a request and a reply binder into a Parcel,
 * makes a blocking binder transaction and recycles both parcels whatever the outcome. Any failure
 * is rethrown without wrapping. getFlag reads a value chosen by kind and returns it boxed as
 * Boolean, Integer or Long. loadModule prefers a remote module version over a local one, and the
 * other interface methods do nothing.
 */
package app.callback;

import android.content.Context;
import android.os.Parcel;

import appset.AppSetClient;
import appset.AppSetParcels;
import appset.AppSetServiceClient;
import appset.AppSetServiceProxy;

import binders.AppSetIdCallback;

import callbacks.ResultCallback;

import com.google.android.gms.appset.zza;
import com.google.android.gms.internal.measurement.A3_2;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.w3_2;

import consumers.ObjectConsumer;

import dynamite.ModuleSelection;
import dynamite.ModuleSelectionPolicy;
import dynamite.ModuleVersions;

import flags.FlagReader;
import flags.FlagSupplier;

import java.io.Serializable;

import remote.RemoteServiceCall;

import resolvers.StringResolver;

import tasks.TaskCompletion;

import values.ValueListener;

public final class TaskHandler implements ValueListener, ObjectConsumer, ModuleSelectionPolicy, StringResolver, ResultCallback, RemoteServiceCall, FlagSupplier, FlagReader {
    public static TaskHandler instance;
    public final int kind;

    @Override
    public String toString() {
        // Only kind 8 has a custom label; every other kind keeps Object's class-and-hash form.
        switch (kind) {
            case 8: return "EmptyConsumer";
            default: return super.toString();
        }
    }

    public TaskHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void fetchAppSetId(Object client, Object callback) {
        // Any Throwable is passed to rethrowUnchecked and leaves unchanged. This includes a
        // ClassCastException from the casts and a RemoteException from the transaction.
        try {
            AppSetServiceClient ci = (AppSetServiceClient) client;
            TaskCompletion c = (TaskCompletion) callback;
            AppSetServiceProxy cs = (AppSetServiceProxy) ci.getService();
            zza req = new zza(null, null);
            AppSetIdCallback rcb = new AppSetIdCallback(c);
            // getClass() makes a null service fail with NullPointerException before any Parcel is
            // obtained.
            cs.getClass();
            Parcel s = Parcel.obtain();
            // The write order is token, presence marker, request, then callback binder, and it
            // must match what the service reads. Following the usual AIDL convention, the 1 marks
            // the request as non-null.
            s.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int i = AppSetParcels.version;
            s.writeInt(1);
            req.writeToParcel(s, 0);
            s.writeStrongBinder(rcb);
            Parcel r = Parcel.obtain();
            try {
                // Transaction code 1 with flags 0 is a blocking call. readException rethrows any
                // exception the service wrote into the reply.
                cs.remote.transact(1, s, r, 0);
                r.readException();
            } finally {
                s.recycle();
                r.recycle();
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public Object getFlag() {
        // Each case casts a provider's get() result and calls getClass() on it, so a null or
        // mistyped provider fails here. It then reads one holder's value and unboxes it.
        switch(kind) {
            case 13: {
                ((m4_2) k4_2.c.get()).getClass();
                boolean flag = (Boolean) m4_2.j.a();
                return flag;
            }
            case 14: {
                ((m4_2) k4_2.c.get()).getClass();
                boolean flag = (Boolean) m4_2.a.a();
                return flag;
            }
            case 15: {
                ((q3_2) o3_2.c.get()).getClass();
                boolean flag = (Boolean) q3_2.c.a();
                return flag;
            }
            case 16: {
                ((w3_2) u3_2.c.get()).getClass();
                boolean flag = (Boolean) w3_2.c.a();
                return flag;
            }
            case 17: {
                ((C3_2) A3_2.c.get()).getClass();
                boolean flag = (Boolean) C3_2.a.a();
                return flag;
            }
            case 18: {
                ((q3_2) o3_2.c.get()).getClass();
                boolean flag = (Boolean) q3_2.b.a();
                return flag;
            }
            case 19: {
                ((P3_2) N3_2.c.get()).getClass();
                boolean flag = (Boolean) P3_2.a.a();
                return flag;
            }
            case 20: {
                ((f3_2) d3_2.c.get()).getClass();
                // Cases 20 and 21 narrow the stored long to int, so a value beyond int range
                // wraps; for example, 4294967297 becomes 1.
                return (int) ((Long) f3_2.T.a()).longValue();
            }
            case 21: {
                ((f3_2) d3_2.c.get()).getClass();
                return (int) ((Long) f3_2.p.a()).longValue();
            }
            case 22: {
                ((f3_2) d3_2.c.get()).getClass();
                // This case returns a boxed Long, unlike the Integer results of cases 20 and 21,
                // so callers must expect the type that matches the kind.
                long value = (Long) f3_2.d0.a();
                return value;
            }
            case 23: {
                ((f3_2) d3_2.c.get()).getClass();
                long value = (Long) f3_2.B.a();
                return value;
            }
            case 24: {
                ((f3_2) d3_2.c.get()).getClass();
                long value = (Long) f3_2.F.a();
                return value;
            }
            case 25: {
                ((l3_2) j3_2.c.get()).getClass();
                boolean flag = (Boolean) l3_2.c.a();
                return flag;
            }
            case 26: {
                ((f3_2) d3_2.c.get()).getClass();
                long value = (Long) f3_2.k.a();
                return value;
            }
            case 27: {
                ((g4_2) e4_2.c.get()).getClass();
                boolean flag = (Boolean) g4_2.a.a();
                return flag;
            }
            // Any kind not listed, including those below 13, reads this long value.
            default: {
                ((g4_2) e4_2.c.get()).getClass();
                long value = (Long) g4_2.b.a();
                return value;
            }
        }
    }

    /**
     * The client is not kept; this constructor only fixes kind at 10.
     */
    public TaskHandler(AppSetClient client) {
        kind = 10;
    }
    /**
     * These interface methods do nothing for every kind, and resolve returns null whatever its
     * input.
     */
    @Override public void accept(Object s) {}
    @Override public void onValue(int xml, Serializable obj) {}
    @Override public String resolve(String p, String n) { return null; }
    // Picks the remote module when it has a version, otherwise the local one.
    @Override public ModuleSelection loadModule(Context ctx, String name,  ModuleVersions client) {
        ModuleSelection i = new ModuleSelection();
        // The remote lookup runs first with its flag set to true. The local lookup runs only when
        // the remote version is 0, so localVersion stays unset when remote wins. If both are 0,
        // selection keeps whatever ModuleSelection starts with.
        if ((i.remoteVersion = client.getRemoteVersion(ctx, name, true)) != 0) {
            i.selection = 1;
        } else if ((i.localVersion = client.getLocalVersion(ctx, name)) != 0) {
            i.selection = -1;
        }
        return i;
    }
    @Override public void onResult(Object result) {}
    @Override public void onClose() {}

    // Lets checked exceptions from the binder call pass through undeclared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
