package app.measurement;

import analytics.MeasurementService;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Forwards each MeasurementService call unchanged to the wrapped service, adding no checks,
 * caching or defaults of its own.
 */
public final class MeasurementServiceDelegate extends MeasurementServiceBase {
    /**
     * Set only in the constructor; a null is not caught there and fails with NullPointerException
     * on the first forwarded call.
     */
    public final MeasurementService delegate;

    public MeasurementServiceDelegate(MeasurementService measurementService) {
        super();
        this.delegate = measurementService;
    }

    @Override // analytics.MeasurementService
    public final void endSession(String str) {
        this.delegate.endSession(str);
    }

    @Override // analytics.MeasurementService
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override // analytics.MeasurementService
    public final List getConditionalUserProperties(String str, String str2) {
        // Returned lists and maps come straight from the delegate; this class makes no copy.
        return this.delegate.getConditionalUserProperties(str, str2);
    }

    @Override // analytics.MeasurementService
    public final String getCurrentScreenClass() {
        return this.delegate.getCurrentScreenClass();
    }

    @Override // analytics.MeasurementService
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override // analytics.MeasurementService
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    @Override // analytics.MeasurementService
    public final int getMaxUserProperties(String str) {
        return this.delegate.getMaxUserProperties(str);
    }

    @Override // analytics.MeasurementService
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.delegate.getUserProperties(str, str2, z);
    }

    @Override // analytics.MeasurementService
    public final void setDefaultEventParameters(Bundle bundle) {
        this.delegate.setDefaultEventParameters(bundle);
    }

    @Override // analytics.MeasurementService
    public final void setUserId(String str) {
        this.delegate.setUserId(str);
    }

    @Override // analytics.MeasurementService
    public final long generateEventId() {
        return this.delegate.generateEventId();
    }

    @Override // analytics.MeasurementService
    public final void logEvent(String str, Bundle bundle, String str2) {
        this.delegate.logEvent(str, bundle, str2);
    }

    @Override // analytics.MeasurementService
    public final void logEventInternal(String str, Bundle bundle, String str2) {
        // Routed to the delegate's logEventInternal, not logEvent, so the two logging paths stay
        // distinct.
        this.delegate.logEventInternal(str, bundle, str2);
    }
}
