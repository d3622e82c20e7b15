// Stand-in for CameraX's ImageCaptureFailedForSpecificCombinationQuirk, a device quirk marker.
package androidx.camera.core.internal.compat.quirk;

public final class ImageCaptureFailedForSpecificCombinationQuirk {
}
