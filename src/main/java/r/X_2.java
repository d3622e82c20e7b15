package r;

import E.l1_2;
import E.o1_2;
import java.util.HashMap;
import java.util.Map;
import y.F0_2;

/** The camera's default use-case config: the options set here. */
public final class X_2 implements o1_2 {
    public final Map<Object, Object> options = new HashMap<>();

    @Override
    public l1_2 b(F0_2 useCase) {
        l1_2 config = new l1_2();
        config.options.putAll(options);
        return config;
    }
}
