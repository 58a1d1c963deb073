// Stand-in for an AppMetrica JSON merger.
package io.appmetrica.analytics.impl;

import org.json.JSONObject;

public interface JsonMerger {
    JSONObject merge(JSONObject dst, JSONObject src);
}
