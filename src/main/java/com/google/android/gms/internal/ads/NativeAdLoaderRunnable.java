/*
 * Holds one NativeAdLoader and an integer chosen at construction, and run branches on that
 * integer. Type 0 reads a template id through loader.k.g(). For ids 1, 2, 3, 6 or 7 it obtains an
 * ad object from a provider on the loader and hands it to the matching entry in loader.listeners.
 * Delivery is either a direct Java call or a Parcel sent with code 1 through a proxy. Any other
 * type calls l.zzi() and then, while holding the lock of loader.k, destroys up to three views,
 * cancels up to two pending tasks and clears the remaining references.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.client.zzm;

import java.util.concurrent.Future;

/**
 * Runnable for NativeAdLoader: type 0 notifies the listener for the loaded template, any other type tears down
 * the loader state.
 */
public final class NativeAdLoaderRunnable implements Runnable {
    /**
     * Only 0 is told apart, so a type of 1 or 5 gives the same teardown.
     */
    public final int b;
    public final NativeAdLoader c;

    public NativeAdLoaderRunnable(NativeAdLoader owner, int type) {
        this.b = type;
        this.c = owner;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                NativeAdLoader loader = this.c;
                try {
                    // A RemoteException thrown here reaches the outer catch; one thrown during
                    // delivery reaches the inner catch. Both only log, so run still returns
                    // normally.
                    int templateId = loader.k.g();
                    NativeAdListeners listeners = loader.listeners;
                    try {
                        // Dispatch: 1 goes to listeners.a, 2 to listeners.b, 3 to the custom
                        // listener keyed by name, 6 to listeners.c and 7 to listeners.e. Any other
                        // id, such as 4, only logs. If the matching listener is null, nothing is
                        // delivered.
                        if (templateId != 1) {
                            if (templateId != 2) {
                                if (templateId != 3) {
                                    if (templateId != 6) {
                                        if (templateId != 7) {
                                            zzm.zzg("Wrong native template id!");
                                        } else {
                                            wa listener = listeners.e;
                                            if (listener != null) {
                                                // The ad object is fetched only inside the null
                                                // check, so zzb is not called when no listener is
                                                // set.
                                                sa callback = (sa) loader.s.zzb();
                                                va proxy = (va) listener;
                                                // The callback is written as a strong interface into
                                                // the proxy's parcel, then sent with transaction
                                                // code 1.
                                                Parcel parcel = proxy.zza();
                                                parcel.writeStrongInterface(callback);
                                                proxy.zzdc(1, parcel);
                                            }
                                        }
                                    } else if (listeners.c != null) {
                                        // For ids 1, 2 and 6, loader.k() runs just before
                                        // delivery; ids 3 and 7 skip it.
                                        loader.k();
                                        listeners.c.onUnifiedNativeAdLoaded((UnifiedNativeAd) loader.unifiedNativeAdProvider.zzb());
                                    }
                                } else {
                                    String templateName = loader.k.a();
                                    // getOrDefault yields null when no listener is registered
                                    // under this template name, and then nothing is delivered.
                                    CustomTemplateAdListener customListener = (CustomTemplateAdListener) listeners.customTemplateListeners.getOrDefault(templateName, null);
                                    if (customListener != null) {
                                        // q("Google", true) runs only when k.m() is non-null, and
                                        // always before the custom listener is called.
                                        if (loader.k.m() != null) {
                                            loader.q("Google", true);
                                        }
                                        String templateName2 = loader.k.a();
                                        ((CustomTemplateAdListener) listeners.customTemplateListeners.getOrDefault(templateName2, null)).onCustomTemplateAdLoaded((CustomTemplateAd) loader.customTemplateAdProvider.zzb());
                                    }
                                }
                            } else if (listeners.b != null) {
                                loader.k();
                                V8_2 listener = listeners.b;
                                P8_2 callback = (P8_2) loader.q.zzb();
                                U8_2 proxy = (U8_2) listener;
                                Parcel parcel = proxy.zza();
                                parcel.writeStrongInterface(callback);
                                proxy.zzdc(1, parcel);
                            }
                        } else if (listeners.a != null) {
                            loader.k();
                            X8_2 listener = listeners.a;
                            Q8_2 callback = (Q8_2) loader.p.zzb();
                            W8_2 proxy = (W8_2) listener;
                            Parcel parcel = proxy.zza();
                            parcel.writeStrongInterface(callback);
                            proxy.zzdc(1, parcel);
                        }
                    } catch (RemoteException e) {
                        zzm.zzh("RemoteException when notifyAdLoad is called", e);
                    }
                } catch (RemoteException e2) {
                    zzm.zzh("RemoteException when notifyAdLoad is called", e2);
                }
                return;
            default:
                NativeAdLoader target = this.c;
                // This call happens before the lock on state is taken.
                target.l.zzi();
                NativeAdState state = target.k;
                // Teardown runs under state's monitor, so it does not interleave with other code
                // synchronized on the same object.
                synchronized (state) {
                    DestroyableAdView first = state.i;
                    if (first != null) {
                        // Each view is destroyed and then nulled, so a second teardown finds null
                        // and skips it.
                        first.destroy();
                        state.i = null;
                    }
                    DestroyableAdView second = state.j;
                    if (second != null) {
                        second.destroy();
                        state.j = null;
                    }
                    DestroyableAdView third = state.k;
                    if (third != null) {
                        third.destroy();
                        state.k = null;
                    }
                    Future future = state.m;
                    if (future != null) {
                        // cancel(false) does not interrupt a task that is already running; it only
                        // stops a task that has not started.
                        future.cancel(false);
                        state.m = null;
                    }
                    PendingAdTask pendingTask = state.n;
                    if (pendingTask != null) {
                        pendingTask.cancel(false);
                        state.n = null;
                    }
                    state.l = null;
                    // The two collections are emptied in place rather than replaced, so anything
                    // else holding them sees them empty.
                    state.v.clear();
                    state.w.clear();
                    state.b = null;
                    state.c = null;
                    state.d = null;
                    state.e = null;
                    state.h = null;
                    state.o = null;
                    state.p = null;
                    state.q = null;
                    state.s = null;
                    state.t = null;
                    state.u = null;
                }
                return;
        }
    }
}
