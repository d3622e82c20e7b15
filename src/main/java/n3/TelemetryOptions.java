package n3;

/** Telemetry logging options: the API the logs are filed under. */
public final class TelemetryOptions {
    public final String api;

    /**
     * No null check; the api name is kept as passed.
     */
    public TelemetryOptions(String api) {
        this.api = api;
    }
}
