package siam.pro.net.service.v2ray.dto;

import unnamed.ConfigType;

/** One V2Ray profile as stored in the server storage: its type, server address and config text. */
public final class ProfileItem {
    public ConfigType configType;
    public String server;
    public String config;

    public ConfigType getConfigType() {
        return configType;
    }

    public String getServer() {
        return server;
    }
}
