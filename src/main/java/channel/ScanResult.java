package channel;

import scan.ScanSource;

/** One scanned code handed to the Dart side. */
public final class ScanResult {
    public final ScanSource source;

    public ScanResult(ScanSource source) {
        // Kept as given; PayloadMapper reads it to build the Dart map.
        this.source = source;
    }
}
