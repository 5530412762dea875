// Stand-in for the mobile ads service's internal ad size specs: "WIDTHxHEIGHT" strings, FULL width and AUTO height (the ads service is not rebuilt here).
package unnamed;

import android.content.Context;
import com.google.android.gms.internal.ads.zztw;
import java.util.List;

public final class AdSizes {
  /** One size, or a size with the list of allowed sizes when there are several. */
  public static zztw fromSpecs(Context context, List<String> specs) {
    if (specs.size() == 1) {
      return parse(context, specs.get(0));
    }
    zztw size = parse(context, specs.get(0));
    size.zzccf = new zztw[specs.size()];
    for (int i = 0; i < specs.size(); i++) {
      size.zzccf[i] = parse(context, specs.get(i));
    }
    return size;
  }

  public static String toSpec(zztw size) {
    return (size.width == -1 ? "FULL" : String.valueOf(size.width)) + "x" + (size.height == -2 ? "AUTO" : String.valueOf(size.height));
  }

  private static zztw parse(Context context, String spec) {
    String[] parts = spec.split("x");
    zztw size = new zztw();
    size.width = parts[0].equals("FULL") ? -1 : Integer.parseInt(parts[0]);
    size.height = parts[1].equals("AUTO") ? -2 : Integer.parseInt(parts[1]);
    float density = context.getResources().getDisplayMetrics().density;
    size.widthPixels = size.width == -1 ? context.getResources().getDisplayMetrics().widthPixels : (int) (size.width * density);
    size.heightPixels = size.height == -2 ? (int) (50 * density) : (int) (size.height * density);
    size.zzabd = spec;
    return size;
  }
}
