package E;

import y.UseCase;

/** Makes a use case's default config (b); a makes none. */
public interface UseCaseConfigFactory {
    /**
     * Gives null for every use case, meaning no default config exists.
     */
    UseCaseConfigFactory a = useCase -> null;

    UseCaseConfig b(UseCase useCase);
}
