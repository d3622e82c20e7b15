package channel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON method codec: a call is {"method": name, "args": arguments}, a success [result] and an
 * error [code, message, details].
 */
public final class Codecs {
    /**
     * One stateless instance; the private constructor stops others being made.
     */
    public static final Codecs INSTANCE = new Codecs();

    private Codecs() {
    }

    /** Arguments stay JSON values; a JSON null becomes null. */
    public IncomingCall decodeMethodCall(ByteBuffer message) {
        try {
            // Decodes from the buffer's position to its limit as UTF-8, which consumes the buffer.
            JSONObject json = new JSONObject(StandardCharsets.UTF_8.decode(message).toString());
            Object args = json.opt("args");
            // A missing "method" throws and surfaces as IllegalArgumentException; a missing "args"
            // becomes null.
            return new IncomingCall(json.getString("method"), args == JSONObject.NULL ? null : args);
        } catch (JSONException ex) {
            throw new IllegalArgumentException("Invalid method call", ex);
        }
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        // wrap converts maps and collections to JSON; e.g. 5 encodes as [5] and null as [null].
        return StandardCharsets.UTF_8.encode(new JSONArray().put(JSONObject.wrap(result)).toString());
    }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        JSONArray json = new JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details));
        return StandardCharsets.UTF_8.encode(json.toString());
    }
}
