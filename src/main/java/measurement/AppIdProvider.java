package measurement;

/** Gives the app id. */
public final class AppIdProvider {
    public String appId;

    public String L() {
        return appId;
    }
}
