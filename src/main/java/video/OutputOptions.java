/*
 * Wraps a recording's output file in a nested Config that is built once in the constructor and
 * never replaced.
 */
package video;

import java.io.File;

/** Where a recording goes. */
public final class OutputOptions {
    public final Config config;

    public OutputOptions(File file) {
        config = new Config(file);
    }

    /** The output file. */
    public static final class Config {
        public final File file;

        public Config(File file) {
            this.file = file;
        }
    }
}
