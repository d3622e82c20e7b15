package channel;

import java.util.Map;

import org.json.JSONObject;

/** One method call: its name and its arguments, as the channel's codec decoded them. */
public final class IncomingCall {
    public final String method;
    public final Object arguments;

    public IncomingCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The argument under key, from a map or a JSON object; null when there are no arguments. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        // Maps come from other callers; any other non-null arguments must be a JSONObject or the
        // cast throws.
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        // opt gives null for a missing key, but a JSON null comes back as JSONObject.NULL.
        return (T) ((JSONObject) arguments).opt(key);
    }
}
