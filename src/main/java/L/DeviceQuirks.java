package L;

/** The device's quirks (a). */
public final class DeviceQuirks {
    /**
     * One list shared by the whole process, so a quirk added anywhere is seen everywhere.
     */
    public static final Quirks a = new Quirks();

    private DeviceQuirks() {
    }
}
