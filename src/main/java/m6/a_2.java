package m6;

/** The marker a suspending call returns. */
public enum a_2 {
    COROUTINE_SUSPENDED
}
