// Stand-in for Google Play services' K1_2, used in two roles: the text-input rect tracker and the
// camera's image reader, which here is fed by whoever plays the camera (onFrame).
package com.google.android.gms.internal.measurement;

import E.ImageReadyListener;
import E.ImageReaderProxy;
import android.view.Surface;
import image.ImageFrame;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class K1_2 implements ImageReaderProxy {
    /** Rect tracker: whether x is affine, the column-major 4x4 matrix, and {minX, maxX, minY, maxY}. */
    public boolean w;
    public double[] x;
    public double[] y;
    /** Image reader: its size, format, capacity and surface, and the frames it holds, oldest first. */
    public int width;
    public int height;
    public int format;
    public int maxImages;
    public Surface surface;
    public boolean closed;
    public final ArrayDeque<ImageFrame> frames = new ArrayDeque<>();
    private ImageReadyListener listener;
    private Executor executor;

    /** Transforms the point (px, py) by x and widens the bounds y to cover it. */
    public void h(double px, double py) {
        double scale = w ? 1.0d : 1.0d / (x[3] * px + x[7] * py + x[15]);
        double tx = (x[0] * px + x[4] * py + x[12]) * scale;
        double ty = (x[1] * px + x[5] * py + x[13]) * scale;
        y[0] = Math.min(y[0], tx);
        y[1] = Math.max(y[1], tx);
        y[2] = Math.min(y[2], ty);
        y[3] = Math.max(y[3], ty);
    }

    /** Takes a new frame from the camera and tells the listener. */
    public void onFrame(ImageFrame frame) {
        frames.add(frame);
        ImageReadyListener current = listener;
        if (current != null) {
            executor.execute(() -> current.onImageAvailable(this));
        }
    }

    @Override
    public ImageFrame acquireLatestImage() {
        ImageFrame latest = frames.pollLast();
        while (!frames.isEmpty()) {
            frames.poll().close();
        }
        return latest;
    }

    @Override
    public ImageFrame k() {
        return frames.poll();
    }

    @Override
    public void close() {
        closed = true;
        frames.clear();
    }

    @Override
    public int e() {
        return format;
    }

    @Override
    public void g() {
        listener = null;
        executor = null;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public void i(ImageReadyListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public int j() {
        return maxImages;
    }
}
