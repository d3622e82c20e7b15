package y;

import E.CameraInternalInfo;
import E.UseCaseConfig;
import E.StreamSpec;
import android.util.Size;

/** A use case: its capture type, config h, attached stream spec i and attached resolution (d). */
public class UseCase {
    public final String type;
    public UseCaseConfig h;
    public StreamSpec i;
    public Size size;

    public UseCase(String type, UseCaseConfig h) {
        this.type = type;
        this.h = h;
    }

    /**
     * Null until size is set.
     */
    public Size d() {
        return size;
    }

    /** Merges the camera default, the extended config and this use case's own, later ones winning. */
    public UseCaseConfig q(CameraInternalInfo camera, UseCaseConfig extended, UseCaseConfig dflt) {
        UseCaseConfig merged = new UseCaseConfig();
        // Order matters: dflt, then extended, then h, so h wins on equal keys; null configs are
        // skipped.
        for (UseCaseConfig config : new UseCaseConfig[] {dflt, extended, h}) {
            if (config != null) {
                merged.options.putAll(config.options);
            }
        }
        return merged;
    }
}
