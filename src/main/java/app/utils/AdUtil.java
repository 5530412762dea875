/*
 * Supplies the device IDs that the ads library should treat as test devices, both as a plain list
 * for option builders and as a ready-built AdMob request.
 */
package app.utils;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class AdUtil {
  public static List<String> getTestDeviceList() {
    // Double-brace initialization builds an anonymous ArrayList subclass and fills it in its
    // initializer. Each call returns a new mutable list, and entries are kept exactly as written,
    // repeats included.
    return new ArrayList<String>() {{
      add("A3453E9A4447E7496E7BFB7D4F19CE44");
      add("92D8678C80BAF3A826ED9B496B5C1891");
      add("DB9C22FF8C9DBF2AD148879784E80050");
      add("1F562AAB540CE3C8FCF856792FBE2F2D");
      add("18368CE61D6FEBE1D47A29040DD7047E");
      add("B6FC28D33DD3FFB404A077878D1D3645");
      add("49798651e363f1bff37db379d609b470");
      add("CFFCEE4878F81FCCCD08EBD0A086A5FA");
      add("F341D031651DFD3E37D517F3413C7862");
      add("F2930050C54147A34C52CC8CA58A5664");
      add("A1146AE80E2A171302C15BE67A14A4B4");
      add("BBC662E8E37C37E4062B8F573970694E");
      add("BBC662E8E37C37E4062B8F573970694E");
    }};
  }

  /**
   * These IDs are written out separately from the list above, so adding an ID to one does not add
   * it to the other.
   */
  public static AdRequest getAdmobAdRequest() {
    return new AdRequest.Builder()
        .addTestDevice("A3453E9A4447E7496E7BFB7D4F19CE44")
        .addTestDevice("92D8678C80BAF3A826ED9B496B5C1891")
        .addTestDevice("DB9C22FF8C9DBF2AD148879784E80050")
        .addTestDevice("1F562AAB540CE3C8FCF856792FBE2F2D")
        .addTestDevice("18368CE61D6FEBE1D47A29040DD7047E")
        .addTestDevice("B6FC28D33DD3FFB404A077878D1D3645")
        .addTestDevice("49798651e363f1bff37db379d609b470")
        .addTestDevice("CFFCEE4878F81FCCCD08EBD0A086A5FA")
        .addTestDevice("F341D031651DFD3E37D517F3413C7862")
        .addTestDevice("F2930050C54147A34C52CC8CA58A5664")
        .build();
  }
}
