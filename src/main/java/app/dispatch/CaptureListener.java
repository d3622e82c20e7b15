package app.dispatch;

import java.util.List;

/** One capture being processed: its request, id (a), tag key (i) and stage ids (j). */
public final class CaptureListener {
    /**
     * Every field starts null or zero until the caller fills it in.
     */
    public CaptureRequest request;
    public int a;
    public String i;
    public List j;
}
