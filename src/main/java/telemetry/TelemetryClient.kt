package telemetry

/** A client connected to the telemetry service. */
class TelemetryClient(val service: TelemetryServiceProxy)
