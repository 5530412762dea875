// Stand-in for the mobile ads service's internal ad server response (the ads service is not rebuilt here).
package unnamed;

import java.util.List;
import org.json.JSONObject;

public class LoadResponse {
  public ResponseContent content;
  /** Sizes as "WIDTHxHEIGHT", with FULL for full width and AUTO for auto height. */
  public List<String> sizeSpecs;
  public Object viewOption;
  public boolean destroyAfterLoad;
  public long timeoutSeconds;
  public JSONObject adapterParams;
  public String adapterKey;
  public String adMarkup;
}
