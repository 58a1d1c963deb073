/*
 * Gathers many small callbacks behind one class whose integer kind, fixed at construction, picks
 * the behaviour of the methods it shares across its interfaces. readValue turns one JSON object
 * from a JsonReader into a crash-report model value, checks the required fields and lists any
 * missing ones before failing; the thread case uses a kind-18 instance to read its frames. apply
 * casts its argument according to kind, then reads a value from an ActivityManager, Activity or
 * SubscriptionManager, encodes a crash report to UTF-8 JSON bytes, or loads event contexts from
 * SQLite. The remaining methods forward to helpers, log the error, or ignore it.
 */
package app.callback;

import android.app.Activity;
import android.app.ActivityManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.SubscriptionManager;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import com.google.android.material.textfield.x_2;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import components.DependencyContainer;

import contexts.EventContextBuilder;

import encoding.EncoderConfig;

import handlers.ErrorHandler;
import handlers.ResultFunction;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.ActiveSubscriptionCountReader;
import io.appmetrica.analytics.impl.ActivityClassNameReader;
import io.appmetrica.analytics.impl.JsonMerger;
import io.appmetrica.analytics.impl.KeepExistingJsonMerger;
import io.appmetrica.analytics.impl.LowRamDeviceReader;
import io.appmetrica.analytics.impl.NonNullThrowablePredicate;
import io.appmetrica.analytics.impl.OverwriteJsonMerger;
import io.appmetrica.analytics.impl.ThrowablePredicate;

import persistence.DatabaseFunction;

import predicates.ObjectPredicate;

import priorities.PriorityMapping;

import ranking.PriorityProvider;
import ranking.RankingDefaults;

import reportjson.ReportJsonTransform;

import reportmodel.BinaryImage;
import reportmodel.BuildIdMapping;
import reportmodel.CrashReport;
import reportmodel.ReportFile;
import reportmodel.RolloutAssignmentBuilder;
import reportmodel.RolloutVariant;
import reportmodel.ThreadInfo;

import services.ServiceErrorListener;

import settings.SettingsErrorHandler;

import tasks.FailureListener;

import transport.EventContext;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ErrorCallback implements FailureListener, PriorityProvider, SettingsErrorHandler, ObjectPredicate, x_2,
    INativeTokenGeneratorListener, IInvocationCallbackInvoker, ResultFunction, FunctionWithThrowable,
    ThrowablePredicate, JsonMerger, ErrorHandler, DatabaseFunction, ServiceErrorListener {
    // Selects which of the callback behaviours below this instance performs.
    public final int kind;
    public ErrorCallback(int i) {
        kind = i;
    }

    @Override
    public void onReady(String token) {
        // Hands the generated token straight to the static storage; nothing is kept on this
        // instance.
        InMemoryTokenStorage.setInitToken(token);
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override
    public JSONObject merge(JSONObject dst, JSONObject src)  {
        // Only kind 23 merges through KeepExistingJsonMerger. Every other kind, including ones
        // never assigned elsewhere, falls to OverwriteJsonMerger.
        switch (kind) {
            case 23: return KeepExistingJsonMerger.merge(dst, src);
            default: return OverwriteJsonMerger.merge(dst, src);
        }
    }

    @Override
    public boolean test(Throwable e) {
        // Delegates entirely; the kind plays no part in this check.
        return NonNullThrowablePredicate.test(e);
    }

    /**
     * Both error hooks here discard the exception for every kind, with no logging and no rethrow.
     */
    @Override public void ignoreError(Exception e) {}

    @Override public void onError(Exception e) {}

    @Override public void logSettingsError(Exception e) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e);
    }

    // Always reports the highest priority.
    @Override public int getPriority() {
        int level = RankingDefaults.defaultLevel;
        return Integer.MAX_VALUE;
    }

    /**
     * Reads exactly one JSON value per call and leaves the reader just past it. Kinds 13 to 17
     * each expect an object and build one model type; any other kind returns
     * ReportJsonTransform.parseElement's result.
     */
    public Object readValue(JsonReader jr) throws IOException {
        switch (kind) {
            // Build-id mapping: all three string fields are required. Keys are accepted in any
            // order and unknown keys are skipped.
            case 13: {
                jr.beginObject();
                String bi = null, ln = null, arch = null;
                while (jr.hasNext()) {
                    switch (jr.nextName()) {
                        case "arch":
                            arch = jr.nextString();
                            // These per-field checks throw NullPointerException naming the field.
                            // The later check catches only fields that never appeared.
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "libraryName":
                            ln = jr.nextString();
                            if (ln == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "buildId":
                            bi = jr.nextString();
                            if (bi == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            jr.skipValue();
                            break;
                    }
                }
                jr.endObject();
                // Example: {"arch":"arm64"} leaves libraryName and buildId null, giving "Missing
                // required properties: libraryName buildId". The list keeps this fixed order, not
                // the input order.
                if (arch == null || ln == null || bi == null) {
                    StringBuilder sb = new StringBuilder();
                    if (arch == null) sb.append(" arch");
                    if (ln == null) sb.append(" libraryName");
                    if (bi == null) sb.append(" buildId");
                    throw new IllegalStateException("Missing required properties:" + sb);
                }
                return new BuildIdMapping(arch, ln, bi);
            }
            // Report file: filename and contents are both required. Contents arrive as Base64 text
            // and are stored decoded.
            case 14: {
                jr.beginObject();
                String fn = null;
                byte[] fc = null;
                while(jr.hasNext()) {
                    switch (jr.nextName()) {
                        case "contents":
                            // Malformed Base64 makes decode throw
                            // IllegalArgumentException before the null check is reached.
                            fc = Base64.decode(jr.nextString(), Base64.NO_WRAP);
                            if (fc == null) {
                                throw new NullPointerException("Null contents");
                            }
                            break;
                        case "filename":
                            fn = jr.nextString();
                            if (fn == null) {
                                throw new NullPointerException("Null filename");
                            }
                            break;
                        default:
                            jr.skipValue();
                            break;
                    }
                }
                jr.endObject();
                // Missing fields are listed filename first; for example, an object with only
                // contents yields "Missing required properties: filename".
                if (fn == null || fc == null) {
                    StringBuilder sb = new StringBuilder();
                    if (fn == null) sb.append(" filename");
                    if (fc == null) sb.append(" contents");
                    throw new IllegalStateException("Missing required properties:" + sb);
                }
                return new ReportFile(fn, fc);
            }
            // Rollout assignment: fields go straight into a builder, so a repeated key overwrites
            // the earlier value.
            case 15: {
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                jr.beginObject();
                while (jr.hasNext()) {
                    switch (jr.nextName()) {
                        case "parameterKey":
                            String pk = jr.nextString();
                            if (pk == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            builder.parameterKey = pk;
                            break;
                        // The variant is a nested object read in place. Its rolloutId and
                        // variantId must both appear inside it, and a failure there is thrown
                        // before the outer object is finished.
                        case "rolloutVariant":
                            jr.beginObject();
                            String ri = null, vi = null;
                            while(jr.hasNext()) {
                                switch (jr.nextName()) {
                                    case "variantId":
                                        vi = jr.nextString();
                                        if (vi == null) {
                                            throw new NullPointerException("Null variantId");
                                        }
                                        break;
                                    case "rolloutId":
                                        ri = jr.nextString();
                                        if (ri == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                        break;
                                    default:
                                        jr.skipValue();
                                        break;
                                }
                            }
                            jr.endObject();
                            if ( ri == null || vi == null) {
                                StringBuilder sb = new StringBuilder();
                                if (ri == null) sb.append(" rolloutId");
                                if (vi == null) sb.append(" variantId");
                                throw new IllegalStateException("Missing required properties:" + sb);
                            }
                            builder.rolloutVariant = new RolloutVariant(ri, vi);
                            break;
                        case "templateVersion":
                            builder.templateVersion = jr.nextLong();
                            // templateVersion is a primitive, so bit 1 of setFields records that
                            // it was seen. This loop makes no absence check of its own and returns
                            // whatever build() produces.
                            builder.setFields |= 1;
                            break;
                        case "parameterValue":
                            String pv = jr.nextString();
                            if (pv == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            builder.parameterValue = pv;
                            break;
                        default:
                            jr.skipValue();
                            break;
                    }
                }
                jr.endObject();
                return builder.build();
            }
            // Thread: name, importance and frames are required. Importance is a primitive int, so
            // bit 1 of flags records that it was seen.
            case 16: {
                jr.beginObject();
                int i = 0;
                byte flags = 0;
                String name = null;
                List frames = null;
                while (jr.hasNext()) {
                    switch(jr.nextName()) {
                        case "importance":
                            i = jr.nextInt();
                            flags = (byte) (flags | 1);
                            break;
                        case "frames":
                            // Frames are read as an array with a fresh kind-18 instance, which
                            // readValue's switch sends to its default branch.
                            frames = ReportJsonTransform.parseArray(jr, new ErrorCallback(18));
                            if (frames == null) {
                                throw new NullPointerException("Null frames");
                            }
                            break;
                        case "name":
                            name = jr.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        default:
                            jr.skipValue();
                            break;
                    }
                }
                jr.endObject();
                // Only bit 1 is ever set here, so flags != 1 means importance was not seen.
                // Example: {"name":"main"} reports " importance frames".
                if (flags != 1 || name == null || frames == null) {
                    StringBuilder sb = new StringBuilder();
                    if (name == null) sb.append(" name");
                    if ((flags & 1) == 0) sb.append(" importance");
                    if (frames == null) sb.append(" frames");
                    throw new IllegalStateException("Missing required properties:" + sb);
                }
                return new ThreadInfo(i, name, frames);
            }
            // Binary image: baseAddress and size are primitives tracked by bits 1 and 2, so having
            // both gives flags 3. name is required and uuid is optional.
            case 17: {
                jr.beginObject();
                byte flags  = 0;
                long ba = 0, size = 0;
                String name = null, uuid = null;
                while (jr.hasNext()) {
                    switch (jr.nextName()) {
                        case "baseAddress":
                            ba = jr.nextLong();
                            flags = (byte) (flags | 1);
                            break;
                        case "size":
                            size = jr.nextLong();
                            flags = (byte) (flags | 2);
                            break;
                        case "name":
                            name = jr.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "uuid":
                            // Flag 2 is Base64.NO_WRAP, and the decoded bytes become text in
                            // CrashReport.CHARSET. Without a uuid key the value stays null and is
                            // passed on as is.
                            uuid = new String(Base64.decode(jr.nextString(), 2), CrashReport.CHARSET);
                            break;
                        default:
                            jr.skipValue();
                            break;
                    }
                }
                jr.endObject();
                // Example: baseAddress and name alone give flags 1, so the report reads " size".
                // The order is baseAddress, size, name.
                if (flags != 3 || name == null) {
                    StringBuilder sb = new StringBuilder();
                    if ((flags & 1) == 0) sb.append(" baseAddress");
                    if ((flags & 2) == 0) sb.append(" size");
                    if (name == null) sb.append(" name");
                    throw new IllegalStateException("Missing required properties:" + sb);
                }
                return new BinaryImage(ba, size, name, uuid);
            }
            // Every kind other than 13 to 17, including 18 for thread frames, parses a generic
            // element.
            default: return ReportJsonTransform.parseElement(jr);
        }
    }

    @Override
    public boolean isNonNegative(Object arg) {
        switch (kind) {
            // Every kind gives the same result: whether the Long is zero or more. A null argument
            // fails with NullPointerException when unboxed.
            case 28: return Long.valueOf((Long) arg) >= 0;
            default: return Long.valueOf((Long) arg) >= 0;
        }
    }

    @Override
    public Object apply(Object arg) {
        switch (kind) {
            case 19:
                return LowRamDeviceReader.read((ActivityManager) arg);
            case 20:
                return ActivityClassNameReader.read((Activity) arg);
            case 22:
                return ActiveSubscriptionCountReader.read((SubscriptionManager) arg);
            case 25:
                    CrashReport report = (CrashReport) arg;
                    // getClass() only forces EncoderConfig.instance to be non-null and throws
                    // NullPointerException otherwise. The encoding itself uses
                    // ReportJsonTransform.encoder, and the JSON text is returned as UTF-8 bytes.
                    EncoderConfig.instance.getClass();
                    return ReportJsonTransform.encoder.encode(report).getBytes(Charset.forName("UTF-8"));
            case 26:
                // The join with events, together with distinct, keeps only contexts that have at
                // least one stored event and lists each one once.
                SQLiteDatabase db = (SQLiteDatabase) arg; final String kQuery = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
                // try-with-resources closes the cursor even when converting a row throws.
                try (Cursor cursor = db.rawQuery(kQuery, new String[0])) {
                    ArrayList<Object> tcs = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        EventContextBuilder tcb = EventContext.builder();
                        // Column 0 (_id) is selected but not read; columns 1 to 3 map to the
                        // backend name, the priority code and the extras.
                        tcb.setBackendName(cursor.getString(1));
                        tcb.priority = PriorityMapping.fromCode(cursor.getInt(2));
                        String extras = cursor.getString(3);
                        // A null extras column stays null; otherwise it is Base64-decoded with
                        // flag 0, the DEFAULT mode.
                        tcb.extras = extras == null ? null : Base64.decode(extras, 0);
                        tcs.add(tcb.build());
                    }
                    return tcs;
                }
            // Any other kind treats the argument as a Cursor and returns Boolean true when it has
            // at least one row.
            default: return ((Cursor)arg).getCount() > 0;
        }
    }

    @Override
    public Object createComponents(DependencyContainer container) {
        // Kinds 2 to 6 each map to their own registrar method, and every other kind falls to the
        // default.
        switch (kind) {
            case 6: return FirebaseSessionsRegistrar.a(container);
            case 4: return FirebaseSessionsRegistrar.d(container);
            case 5: return FirebaseSessionsRegistrar.c(container);
            case 3: return FirebaseSessionsRegistrar.e(container);
            case 2: return FirebaseSessionsRegistrar.f(container);
            default: return FirebaseSessionsRegistrar.b(container);
        }
    }
}
