package app.dispatch;

/** The camera's flash control; v unlocks the flash after a capture. */
public interface FlashControl {
    void v();
}
