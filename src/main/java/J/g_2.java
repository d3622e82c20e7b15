package J;

import E.l1_2;
import E.o1_2;
import E.o_2;
import android.util.Range;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import y.F0_2;

/** Use-case config helpers. */
public final class g_2 {
    private g_2() {
    }

    /** Each use case's config pair; a set target frame rate goes into the camera default. */
    public static Map v(Collection useCases, o1_2 extended, o1_2 camera, Range targetFps) {
        Map<Object, f_2> configs = new HashMap<>();
        for (Object item : useCases) {
            F0_2 useCase = (F0_2) item;
            l1_2 dflt = camera.b(useCase);
            if (!o_2.h.equals(targetFps)) {
                dflt.options.put(l1_2.y, targetFps);
            }
            configs.put(useCase, new f_2(extended.b(useCase), dflt));
        }
        return configs;
    }

    /** Whether the use case records video. */
    public static boolean z(F0_2 useCase) {
        return "VIDEO_CAPTURE".equals(useCase.type);
    }
}
