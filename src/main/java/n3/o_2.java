package n3;

/** Telemetry logging options: the API the logs are filed under. */
public final class o_2 {
    public final String api;

    public o_2(String api) {
        this.api = api;
    }
}
