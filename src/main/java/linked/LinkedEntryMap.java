package linked;

/** A map kept as a doubly linked list in insertion order. */
public final class LinkedEntryMap {
    public MapEntry head;
    public MapEntry tail;
    public int size;

    /** The entry for key, or null. */
    public MapEntry get(Object key) {
        MapEntry e = head;
        // Scans from the head by equals, so lookup is linear in size and the first match wins.
        while (e != null && !e.key.equals(key)) {
            e = e.next;
        }
        return e;
    }
}
