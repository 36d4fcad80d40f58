package unnamed;

/** A stored server: its type and its name. */
public class ServerInfo {
    public String entryType;
    public String key;
}
