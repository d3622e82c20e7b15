package D;

import java.util.function.Consumer;

/** The capture pipeline's input; k takes the capture errors. */
public final class a_2 {
    public final Consumer<e> k;

    public a_2(Consumer<e> k) {
        this.k = k;
    }
}
