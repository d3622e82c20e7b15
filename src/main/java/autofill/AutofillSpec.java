package autofill;

import app.bridge.EditingState;
import org.json.JSONException;
import org.json.JSONObject;

/** A text-input client's autofill field: its unique id and its current value. */
public final class AutofillSpec {
    public final String uniqueId;
    public final EditingState editState;

    private AutofillSpec(JSONObject json) throws JSONException {
        // getString throws JSONException when uniqueIdentifier is missing, so every spec has an
        // id.
        uniqueId = json.getString("uniqueIdentifier");
        // editingValue must be a JSON object, or JSONException is thrown.
        editState = EditingState.fromJson(json.getJSONObject("editingValue"));
    }

    public static AutofillSpec fromJson(JSONObject json) throws JSONException {
        return new AutofillSpec(json);
    }
}
