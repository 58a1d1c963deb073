// Stand-in for an AppMetrica JSON merge: merges src into dst where dst has no value yet.
package io.appmetrica.analytics.impl;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class KeepExistingJsonMerger {
    public static JSONObject merge(JSONObject dst, JSONObject src) {
        try {
            for (Iterator<String> keys = src.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!dst.has(key)) dst.put(key, src.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return dst;
    }
}
