package p3;

import android.content.Context;

import n3.TelemetryOptions;

/** A telemetry logging client: what it logs for, and how. */
public final class TelemetryClient {
    /** The client's API. */
    public static final Object i = new Object();

    public final Context context;
    public final Object api;
    public final TelemetryOptions options;
    public final Object settings;

    /**
     * Holds its arguments as given; nothing is checked or copied, so any field may be null.
     */
    public TelemetryClient(Context context, Object api, TelemetryOptions options, Object settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
