// Stand-in for CameraX's PreviewGreenTintQuirk, a device quirk marker.
package androidx.camera.core.internal.compat.quirk;

public final class PreviewGreenTintQuirk {
}
