/*
 * Holds whichever Bundle was last passed to T, null included.
 */
package measurement;

import android.os.Bundle;

/** A stored bundle. */
public final class BundlePreference {
    public Bundle value;

    public void T(Bundle bundle) {
        value = bundle;
    }
}
