/*
 * A plain data object with a getter and setter per field and no checks, so any name, address or
 * load can be stored. Serializable lets it be passed whole with Java serialization. Until set, the
 * strings are null, premium is false and load is 0.
 */
package unnamed;

import java.io.Serializable;

/**
 * A server of the fast list. A premium server costs coins to connect to; load is how busy the
 * server reports itself, in percent.
 */
public class ServerInfo implements Serializable {
  private String name;
  private String countryCode;
  private String ip;
  private boolean premium;
  private int load;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public String getIp() {
    return ip;
  }

  public void setIp(String ip) {
    this.ip = ip;
  }

  public boolean isPremium() {
    return premium;
  }

  public void setPremium(boolean premium) {
    this.premium = premium;
  }

  public int getLoad() {
    return load;
  }

  public void setLoad(int load) {
    this.load = load;
  }
}
