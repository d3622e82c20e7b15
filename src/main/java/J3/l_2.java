package J3;

import E.f1_2;

/** A capture result: the request it answers, its tags and its timestamp. */
public final class l_2 {
    public final Object request;
    public final f1_2 tags;
    public final long timestamp;

    public l_2(Object request, f1_2 tags, long timestamp) {
        this.request = request;
        this.tags = tags;
        this.timestamp = timestamp;
    }
}
