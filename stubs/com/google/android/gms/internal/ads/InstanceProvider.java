// Stand-in for the Google Mobile Ads SDK internal InstanceProvider (a provider of one fixed instance).
package com.google.android.gms.internal.ads;

public class InstanceProvider implements lI {
    private final Zc key;
    private final Object instance;

    public InstanceProvider(Zc key, Object instance) {
        this.key = key;
        this.instance = instance;
    }

    @Override
    public Zc zza() {
        return key;
    }

    @Override
    public Object zzb() {
        return instance;
    }
}
