package app.dispatch;

/** Work that a waiting thread needs run. */
public interface QueuedTask {
    void run();
}
