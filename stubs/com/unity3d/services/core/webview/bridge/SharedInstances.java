// Stand-in for Unity Ads' web view bridge: records the invocations whose callbacks it was handed.
package com.unity3d.services.core.webview.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SharedInstances {
    public static final List<Invocation> invoked = new CopyOnWriteArrayList<>();

    public static void a(Invocation invocation) {
        invoked.add(invocation);
    }
}
