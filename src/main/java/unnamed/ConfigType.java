package unnamed;

/** Kind of a V2Ray profile; CUSTOM holds a whole config text imported by the user. */
public enum ConfigType {
    CUSTOM
}
