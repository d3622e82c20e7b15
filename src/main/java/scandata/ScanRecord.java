/*
 * Mutable raw form of one scanned code, filled by setting fields directly; reference fields left
 * unset stay null, while type and height default to zero.
 */
package scandata;

import android.graphics.Point;

/** A raw scanned code; sub-records and points may be null. */
public final class ScanRecord {
    public SegmentRecord segment;
    public CodecRecord codecInfo;
    public TrackRecord trackInfo;
    public int type;
    public DimensionRecord dimension;
    public UrlRecord url;
    public MetadataRecord metadataInfo;
    public String label;
    public Point[] points;
    public byte[] data;
    public String title;
    public RequestRecord requestInfo;
    public int height;
    public VideoRecord videoInfo;
    public SizeRecord sizeInfo;
}
