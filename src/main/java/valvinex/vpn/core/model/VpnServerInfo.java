/*
 * Serializable value filled through its Builder, which writes into one instance and hands that
 * same instance out from build.
 */
package valvinex.vpn.core.model;

import java.io.Serializable;

/**
 * A VPN server of the main list: its country, display name and address.
 */
public class VpnServerInfo implements Serializable {
  private String countryCode;
  private String serverName;
  private String countryName;
  private String ip;

  public static Builder newBuilder() {
    return new Builder();
  }

  public String getCountryCode() {
    return countryCode;
  }

  public String getServerName() {
    return serverName;
  }

  public String getCountryName() {
    return countryName;
  }

  public String getIp() {
    return ip;
  }

  public static class Builder {
    /**
     * build returns this very object rather than a copy, so a setter called after build changes
     * the server already returned, and every build call yields the same instance.
     */
    private final VpnServerInfo info = new VpnServerInfo();

    public Builder setCountryCode(String countryCode) {
      info.countryCode = countryCode;
      return this;
    }

    public Builder setServerName(String serverName) {
      info.serverName = serverName;
      return this;
    }

    public Builder setCountryName(String countryName) {
      info.countryName = countryName;
      return this;
    }

    public Builder setIp(String ip) {
      info.ip = ip;
      return this;
    }

    public VpnServerInfo build() {
      return info;
    }
  }
}
