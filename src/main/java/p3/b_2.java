package p3;

import android.content.Context;

import n3.o_2;

/** A telemetry logging client: what it logs for, and how. */
public final class b_2 {
    /** The client's API. */
    public static final Object i = new Object();

    public final Context context;
    public final Object api;
    public final o_2 options;
    public final Object settings;

    public b_2(Context context, Object api, o_2 options, Object settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
