// Stand-in for Unity Ads' web view bridge invocation.
package com.unity3d.services.core.webview.bridge;

public class Invocation {
}
