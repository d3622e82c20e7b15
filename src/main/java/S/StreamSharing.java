package S;

import E.UseCaseConfig;
import java.util.ArrayList;
import java.util.List;
import y.UseCase;

/** A use case that shares one stream among its children. */
public final class StreamSharing extends UseCase {
    public final List<UseCase> children;

    public StreamSharing(UseCaseConfig h, List<UseCase> children) {
        super("STREAM_SHARING", h);
        this.children = children;
    }

    /** The capture types a use case streams for: its children's when it shares, else its own. */
    public static List<String> L(UseCase useCase) {
        List<String> types = new ArrayList<>();
        // A sharing use case reports its children's types, never STREAM_SHARING. With no children
        // the list is empty.
        if (useCase instanceof StreamSharing) {
            // Child order is kept, and a repeated type appears once per child.
            for (UseCase child : ((StreamSharing) useCase).children) {
                types.add(child.type);
            }
        } else {
            types.add(useCase.type);
        }
        return types;
    }
}
