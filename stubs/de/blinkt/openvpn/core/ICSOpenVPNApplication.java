// Stand-in for the VPN host's Application base (the OpenVPN host is not rebuilt here).
// getMainClass() names the screen that the host's notifications open.
package de.blinkt.openvpn.core;

import android.app.Application;

public abstract class ICSOpenVPNApplication extends Application {
  public abstract Class getMainClass();
}
