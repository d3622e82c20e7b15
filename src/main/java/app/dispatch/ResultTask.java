package app.dispatch;

import android.graphics.Bitmap;
import results.ResultListener;

/** Hands a result to the request's listener: kind 0 the captured frame, kind 1 the post-view bitmap. */
public final class ResultTask implements Runnable {
    public final PictureRequest request;
    public final Object payload;
    public final int kind;

    public ResultTask(PictureRequest request, Object payload, int kind) {
        this.request = request;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The listener is cast to ResultListener; any other listener type throws
        // ClassCastException.
        ResultListener listener = (ResultListener) request.callbacks.listener;
        // Any kind other than 0 is treated as a post-view, so payload must then be a Bitmap.
        if (kind == 0) {
            listener.success(payload);
        } else {
            listener.postview((Bitmap) payload);
        }
    }
}
