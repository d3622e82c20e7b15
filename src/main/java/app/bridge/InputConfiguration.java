package app.bridge;

import autofill.AutofillSpec;
import org.json.JSONException;
import org.json.JSONObject;

/** A text-input client's configuration, as sent with TextInput.setClient. */
public final class InputConfiguration {
    public final InputType inputType;
    /** Null when the client has no autofill. */
    public final AutofillSpec autofill;

    private InputConfiguration(JSONObject json) throws JSONException, NoSuchFieldException {
        // Only the inputType name is read. An unknown name throws NoSuchFieldException.
        inputType = new InputType(InputKind.fromName(json.getJSONObject("inputType").getString("name")));
        // A missing key and a JSON null both leave autofill null.
        autofill = json.isNull("autofill") ? null : AutofillSpec.fromJson(json.getJSONObject("autofill"));
    }

    /** Throws NoSuchFieldException for an unknown input type name. */
    public static InputConfiguration fromJson(JSONObject json) throws JSONException, NoSuchFieldException {
        return new InputConfiguration(json);
    }

    public static final class InputType {
        public final InputKind kind;

        /**
         * Package-private, so only code in app.bridge can build an InputType.
         */
        InputType(InputKind kind) {
            this.kind = kind;
        }
    }
}
