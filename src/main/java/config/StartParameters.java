package config;

/** What the scanner reports once the camera has started. */
public final class StartParameters {
    public double width;
    public double height;
    public long textureId;
    public String naturalDeviceOrientation;
    public boolean handlesCropAndRotation;
    public int sensorOrientation;
    public int currentTorchState;
    public int numberOfCameras;
    /**
     * Boxed, so it may be null where the other fields default to zero.
     */
    public Integer cameraDirection;
}
