package E;

import y.F0_2;

/** Makes a use case's default config (b); a makes none. */
public interface o1_2 {
    o1_2 a = useCase -> null;

    l1_2 b(F0_2 useCase);
}
