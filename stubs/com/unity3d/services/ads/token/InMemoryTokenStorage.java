// Stand-in for Unity Ads' token storage: keeps the latest native token in memory.
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    public static volatile String token;

    public static void setInitToken(String nativeToken) {
        token = nativeToken;
    }
}
