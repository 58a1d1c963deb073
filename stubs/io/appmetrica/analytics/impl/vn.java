// Stand-in for an AppMetrica JSON merger.
package io.appmetrica.analytics.impl;

import org.json.JSONObject;

public interface vn {
    JSONObject a(JSONObject dst, JSONObject src);
}
