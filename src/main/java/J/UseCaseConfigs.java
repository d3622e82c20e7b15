package J;

import E.UseCaseConfig;
import E.UseCaseConfigFactory;
import E.StreamSpec;
import android.util.Range;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import y.UseCase;

/** Use-case config helpers. */
public final class UseCaseConfigs {
    private UseCaseConfigs() {
    }

    /** Each use case's config pair; a set target frame rate goes into the camera default. */
    public static Map v(Collection useCases, UseCaseConfigFactory extended, UseCaseConfigFactory camera, Range targetFps) {
        Map<Object, ConfigPair> configs = new HashMap<>();
        for (Object item : useCases) {
            UseCase useCase = (UseCase) item;
            // dflt is changed in place below, so camera must give a config here.
            UseCaseConfig dflt = camera.b(useCase);
            // 0..0 means no target rate, so the default keeps its own option.
            if (!StreamSpec.h.equals(targetFps)) {
                dflt.options.put(UseCaseConfig.y, targetFps);
            }
            // Keyed by the use case itself. A repeated use case keeps only its last pair.
            configs.put(useCase, new ConfigPair(extended.b(useCase), dflt));
        }
        return configs;
    }

    /** Whether the use case records video. */
    public static boolean z(UseCase useCase) {
        // Compares the type string, so a null type gives false.
        return "VIDEO_CAPTURE".equals(useCase.type);
    }
}
