package unnamed;

/** Address checks for V2Ray servers: an IP literal needs no lookup, a loopback name stays on the device. */
public final class HostChecks {
    public static boolean isDirectHost(String host) {
        return host != null && (host.matches("\\d{1,3}(\\.\\d{1,3}){3}") || host.contains(":"));
    }

    public static boolean isLocalHost(String host) {
        return "localhost".equalsIgnoreCase(host) || "127.0.0.1".equals(host) || "::1".equals(host);
    }
}
