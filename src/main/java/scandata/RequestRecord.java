package scandata;

/** A scanned event: its times and texts. */
public final class RequestRecord {
    /**
     * Times stay as written; either may be null.
     */
    public TimeRecord start;
    public TimeRecord end;
    public String title;
    public String description;
    public String location;
    public String owner;
    public String status;
}
