/*
 * Gathers session configs in the order they are added, keeping duplicates.
 */
package E;

import java.util.ArrayList;
import java.util.List;

/** Collects session configs into one. */
public final class SessionConfigCollector {
    public final List<SessionConfig> configs = new ArrayList<>();

    public void a(SessionConfig config) {
        configs.add(config);
    }
}
