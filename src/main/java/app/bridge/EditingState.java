/*
 * Parses the framework's editing state from JSON into text, selection and composing offsets;
 * fromJson is the only way to build one.
 */
package app.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/** The framework's text, selection and composing region; -1 means none. */
public final class EditingState {
    public final String text;
    public final int selectionStart;
    public final int selectionEnd;
    public final int composingStart;
    public final int composingEnd;

    private EditingState(JSONObject json) throws JSONException {
        // Any missing key or non-integer offset makes the JSON getters throw JSONException.
        text = json.getString("text");
        // Base and extent are copied as sent, not reordered.
        selectionStart = json.getInt("selectionBase");
        selectionEnd = json.getInt("selectionExtent");
        composingStart = json.getInt("composingBase");
        composingEnd = json.getInt("composingExtent");
    }

    public static EditingState fromJson(JSONObject json) throws JSONException {
        return new EditingState(json);
    }
}
