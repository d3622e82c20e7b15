package y;

import E.UseCaseConfig;

/** The preview use case. */
public final class Preview extends UseCase {
    /**
     * Its capture type is always PREVIEW.
     */
    public Preview(UseCaseConfig h) {
        super("PREVIEW", h);
    }
}
