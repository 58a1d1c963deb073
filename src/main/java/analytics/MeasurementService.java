package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The app-measurement calls: sessions, ids, user properties and event logging.
 */
public interface MeasurementService {
    void endSession(String str);

    String getAppInstanceId();

    /**
     * The raw List type means callers must cast its elements themselves.
     */
    List getConditionalUserProperties(String str, String str2);

    String getCurrentScreenClass();

    String getCurrentScreenName();

    String getGmpAppId();

    int getMaxUserProperties(String str);

    /**
     * The raw Map type leaves key and value types unchecked at compile time.
     */
    Map getUserProperties(String str, String str2, boolean z);

    void setDefaultEventParameters(Bundle bundle);

    void setUserId(String str);

    long generateEventId();

    void logEvent(String str, Bundle bundle, String str2);

    void logEventInternal(String str, Bundle bundle, String str2);
}
