package reportjson;

import android.util.Base64;
import android.util.JsonReader;

import app.callback.ErrorCallback;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reads crash-report JSON into the report model, and writes the model back as JSON.
 */
public final class ReportJsonTransform {
    /**
     * One shared instance; encode keeps no state between calls.
     */
    public static final ReportJsonTransform encoder = new ReportJsonTransform();

    /** Reads an array, each element through the parser's readValue. */
    public static List<Object> parseArray(JsonReader jr, ErrorCallback parser) throws IOException {
        List<Object> list = new ArrayList<>();
        jr.beginArray();
        while (jr.hasNext()) {
            // readValue must consume exactly one value per element, or the loop loses its place in
            // the array.
            list.add(parser.readValue(jr));
        }
        jr.endArray();
        return list;
    }

    /** Reads any one value: objects become maps, arrays lists, numbers Long or Double. */
    public static Object parseElement(JsonReader jr) throws IOException {
        switch (jr.peek()) {
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                jr.beginObject();
                while (jr.hasNext()) {
                    map.put(jr.nextName(), parseElement(jr));
                }
                jr.endObject();
                return map;
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                jr.beginArray();
                while (jr.hasNext()) {
                    list.add(parseElement(jr));
                }
                jr.endArray();
                return list;
            case NUMBER:
                String n = jr.nextString();
                // E.g. "12" gives Long 12 and "-3" gives Long -3, while "1.5" or "1e3" gives
                // Double.
                return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
            case BOOLEAN:
                return jr.nextBoolean();
            case NULL:
                jr.nextNull();
                return null;
            default:
                return jr.nextString();
        }
    }

    /** Writes a model object as a JSON object of its public fields. */
    public String encode(Object report) {
        // The top value must become a map, so report must be a map or a model object, not a list
        // or scalar.
        return new JSONObject((Map<?, ?>) toJson(report)).toString();
    }

    private static Object toJson(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        // Byte arrays, such as ReportFile contents, become Base64 without line breaks.
        if (value instanceof byte[]) {
            return Base64.encodeToString((byte[]) value, Base64.NO_WRAP);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(toJson(item));
            }
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Keys become strings via String.valueOf, so key 1 and "1" end up as the same
                // entry.
                map.put(String.valueOf(e.getKey()), toJson(e.getValue()));
            }
            return map;
        }
        try {
            // getFields lists only public fields, inherited ones included; static ones such as
            // CrashReport.CHARSET are left out.
            for (Field f : value.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    map.put(f.getName(), toJson(f.get(value)));
                }
            }
        } catch (IllegalAccessException e) {
            // Wrapped so encode declares no checked exception.
            throw new IllegalStateException(e);
        }
        return map;
    }
}
