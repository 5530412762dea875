/*
 * Carries one location choice: either a VpnServerInfo or a ServerInfo, whichever constructor was
 * used (the other stays null until its setter is called), plus the chosen country, the current
 * country and an auto-connect flag. isCountrySelected tells whether the choice is the current
 * country.
 */
package app.model;

import valvinex.vpn.core.model.VpnServerInfo;

import java.io.Serializable;

import unnamed.ServerInfo;

public class SelectLocationEvent implements Serializable {
    private VpnServerInfo vpnServerInfo;
    private String countryName;
    private boolean autoConnect;
    private final String currentCountry;

    public VpnServerInfo getVpnServerInfo() {
        return vpnServerInfo;
    }

    public void setVpnServerInfo(VpnServerInfo vpnServerInfo) {
        this.vpnServerInfo = vpnServerInfo;
    }

    public ServerInfo getServer() {
        return server;
    }

    public void setServer(ServerInfo server) {
        this.server = server;
    }

    private ServerInfo server;

    public String getCountryName() {
        return countryName;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public boolean isCountrySelected() {
        // The comparison is exact and case-sensitive, and it throws NullPointerException if the
        // event was built with a null country.
        return countryName.equals(currentCountry);
    }

    public SelectLocationEvent(VpnServerInfo vpnServerInfo, String country, String currentCountry, boolean autoConnect) {
        this.vpnServerInfo = vpnServerInfo;
        this.countryName = country;
        this.autoConnect = autoConnect;
        this.currentCountry = currentCountry;
    }

    public SelectLocationEvent(ServerInfo server, String country, String currentCountry, boolean autoConnect) {
        this.server = server;
        this.countryName = country;
        this.autoConnect = autoConnect;
        this.currentCountry = currentCountry;
    }

}
