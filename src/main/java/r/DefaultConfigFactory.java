/*
 * Makes a new config on each call, holding a copy of the options set here.
 */
package r;

import E.UseCaseConfig;
import E.UseCaseConfigFactory;
import java.util.HashMap;
import java.util.Map;
import y.UseCase;

/** The camera's default use-case config: the options set here. */
public final class DefaultConfigFactory implements UseCaseConfigFactory {
    public final Map<Object, Object> options = new HashMap<>();

    @Override
    public UseCaseConfig b(UseCase useCase) {
        UseCaseConfig config = new UseCaseConfig();
        // The use case argument is never read, so every use case gets the same options.
        config.options.putAll(options);
        return config;
    }
}
