package siam.pro.net.service.v2ray.dto;

import java.util.List;

/** One V2Ray routing rule, as stored in JSON. */
public final class RulesetItem {
    public String remarks;
    public List<String> ip;
    public List<String> domain;
    public String outboundTag;
    public String port;
    public String network;
    public String protocol;
    public boolean enabled;
    public boolean locked;
}
