package app.measurement;

import analytics.MeasurementService;

/**
 * Adds no behaviour; a concrete subclass must implement every MeasurementService method.
 */
public abstract class MeasurementServiceBase implements MeasurementService {
    public MeasurementServiceBase() {
    }
}
