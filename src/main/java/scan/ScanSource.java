/*
 * Read-only view of one scanned code: its type, label, title, raw bytes, corner points and bounds,
 * plus typed details that are null when the code lacks them.
 */
package scan;

import android.graphics.Point;
import android.graphics.Rect;

import codecinfo.CodecInfo;
import info.Dimension;
import info.MetadataInfo;
import info.SizeInfo;
import info.VideoInfo;
import menuview.Tuple;
import segment.Segment;

/** One scanned code; a detail the code does not carry is null. */
public interface ScanSource {
    int getType();

    String getLabel();

    String getTitle();

    byte[] getData();

    int getHeight();

    Point[] getPoints();

    Rect getBounds();

    Segment getSegment();

    /**
     * The link also comes back as a Segment, and its tag of 3 tells it apart from a segment, which
     * has tag 2.
     */
    Segment getUrl();

    CodecInfo getCodecInfo();

    Dimension getDimension();

    MetadataInfo getMetadataInfo();

    VideoInfo getVideoInfo();

    SizeInfo getSizeInfo();

    Tuple getTrackInfo();

    Tuple getRequestInfo();
}
