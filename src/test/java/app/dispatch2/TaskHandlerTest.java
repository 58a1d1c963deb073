package app.dispatch2;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import appset.AppSetClient;
import appset.AppSetServiceClient;
import appset.AppSetServiceProxy;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.tasks.Task;

import dynamite.ModuleSelection;
import dynamite.ModuleVersions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskHandlerTest {
    /** The app set service: checks the request, then answers through the callback or the reply. */
    static class Service extends Binder {
        int calls;
        boolean fail;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            calls++;
            assertEquals(1, code);
            assertEquals(0, flags);
            data.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
            assertEquals(1, data.readInt());
            assertNull(data.readString());
            assertNull(data.readString());
            IBinder callback = data.readStrongBinder();
            if (fail) {
                reply.writeException(new SecurityException("denied"));
                return true;
            }
            Parcel answer = Parcel.obtain();
            answer.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
            answer.writeInt(0);
            answer.writeString("set-id");
            answer.writeInt(1);
            try {
                callback.transact(1, answer, null, 1);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            answer.recycle();
            reply.writeNoException();
            return true;
        }
    }

    @Test
    public void appSetIdComesBackThroughTheCallbackAndReplyErrorsFailTheTask() {
        Service service = new Service();
        AppSetClient client = new AppSetClient(new AppSetServiceClient(new AppSetServiceProxy(service)));
        Task<?> task = client.requestAppSetId();
        assertEquals(1, service.calls);
        assertTrue(task.isSuccessful());
        assertEquals("set-id", ((AppSetIdInfo) task.getResult()).getId());

        service.fail = true;
        Task<?> failed = client.requestAppSetId();
        assertFalse(failed.isSuccessful());
        assertEquals("denied", failed.getException().getMessage());
    }

    @Test
    public void flagsKeepTheirTypeAndKind20NarrowsTheLong() {
        assertEquals(Boolean.FALSE, new TaskHandler(13).getFlag());
        assertEquals(0L, new TaskHandler(8).getFlag());
        Object old = f3_2.T.value;
        f3_2.T.value = 4294967297L;
        try {
            assertEquals(1, new TaskHandler(20).getFlag());
        } finally {
            f3_2.T.value = old;
        }
    }

    @Test
    public void loadModulePrefersTheRemoteVersion() {
        int[] versions = {3, 0};
        ModuleVersions installed = new ModuleVersions() {
            public int getRemoteVersion(android.content.Context c, String name, boolean force) {
                return versions[0];
            }

            public int getLocalVersion(android.content.Context c, String name) {
                if (versions[0] != 0) throw new AssertionError("local asked");
                return versions[1];
            }
        };
        TaskHandler policy = new TaskHandler(8);
        ModuleSelection remote = policy.loadModule(null, "m", installed);
        assertEquals(3, remote.remoteVersion);
        assertEquals(1, remote.selection);
        versions[0] = 0;
        versions[1] = 2;
        ModuleSelection local = policy.loadModule(null, "m", installed);
        assertEquals(-1, local.selection);
        assertEquals(2, local.localVersion);
        versions[1] = 0;
        assertEquals(0, policy.loadModule(null, "m", installed).selection);
    }

    @Test
    public void kind8IsTheEmptyConsumer() {
        TaskHandler consumer = new TaskHandler(8);
        consumer.accept("x");
        assertEquals("EmptyConsumer", consumer.toString());
        assertNull(consumer.resolve("a", "b"));
        assertNotEquals("EmptyConsumer", new TaskHandler(9).toString());
    }
}
