package processtext;

import app.bridge.ReplySink;
import java.util.HashMap;

/** Runs the text actions of the process-text channel; either method may throw IllegalStateException. */
public interface TextProcessor {
    /**
     * Answers through result rather than a return value.
     */
    void processAction(String actionId, String text, boolean readOnly, ReplySink result);

    HashMap queryActions();
}
