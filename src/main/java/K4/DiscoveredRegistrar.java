package K4;

/** A component registrar found by discovery: its class name and provider id (0 loads it). */
public final class DiscoveredRegistrar {
    public final String name;
    /**
     * id 0 means the registrar is loaded by its class name.
     */
    public final int id;

    public DiscoveredRegistrar(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
