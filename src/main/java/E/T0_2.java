package E;

import java.util.ArrayList;
import java.util.List;

/** Collects session configs into one. */
public final class T0_2 {
    public final List<U0_2> configs = new ArrayList<>();

    public void a(U0_2 config) {
        configs.add(config);
    }
}
