package inputs;

import io.flutter.plugin.editing.h;

/** The current text-input target: a client id or a platform-view id. */
public final class InputTarget {
    public final h type;
    public final int id;

    /**
     * Both fields are final; a different target needs a new instance.
     */
    public InputTarget(h type, int id) {
        this.type = type;
        this.id = id;
    }
}
