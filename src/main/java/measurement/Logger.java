package measurement;

import android.util.Log;

/** The measurement logger: I info, B error, E warning. */
public final class Logger {
    /**
     * Each field fixes one android.util.Log priority for its LogLevel.
     */
    public final LogLevel I = new LogLevel(Log.INFO);
    public final LogLevel B = new LogLevel(Log.ERROR);
    public final LogLevel E = new LogLevel(Log.WARN);
}
