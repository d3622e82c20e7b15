package mediator;

import androidx.lifecycle.z_2;
import linked.LinkedEntryMap;
import linked.MapEntry;
import observable.LiveValue;

/** A value that follows the values of its sources while it is observed. */
public final class SourceMediator extends LiveValue {
    public final LinkedEntryMap sources = new LinkedEntryMap();

    @Override
    protected void onActive() {
        // Runs only when the first observer arrives; each source key gets its paired observer,
        // added with no owner.
        for (MapEntry e = sources.head; e != null; e = e.next) {
            ((LiveValue) e.key).observeForever((z_2) e.value);
        }
    }
}
