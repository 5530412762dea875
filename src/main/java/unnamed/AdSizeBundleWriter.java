/*
 * Holds ad size and screen values computed elsewhere and writes them as keys into the android
 * Bundle passed to writeTo. The keys smart_w, smart_h, ene, rafmt, fluid, sz and sc are added only
 * when their condition holds, while u_sd, sw, sh and valid_ad_sizes are always written.
 * valid_ad_sizes is a list of per-size bundles taken from adSize.zzccf, or built from adSize alone
 * when that list is null.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zztw;

import java.util.ArrayList;

public final class AdSizeBundleWriter implements BundleSignal {
    private final zztw adSize;
    private final String format;
    private final boolean fluidHeight;
    private final String sizeSpec;
    private final float density;
    private final int screenWidth;
    private final int screenHeight;
    private final String scaleParam;

    public AdSizeBundleWriter(zztw adSize, String format, boolean fluidHeight, String sizeSpec, float density,

                              int screenWidth, int screenHeight, String scaleParam) {

        // Only adSize is checked here; sizeSpec and scaleParam are skipped later when null or
        // empty.
        Checks.checkNotNull(adSize, "the adSize must not be null");
        this.adSize = adSize;
        this.format = format;
        this.fluidHeight = fluidHeight;
        this.sizeSpec = sizeSpec;
        this.density = density;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.scaleParam = scaleParam;

    }

    @Override
    public final void writeTo(Object target) {

        // The target must be a Bundle; any other type throws ClassCastException at this cast.
        Bundle bundle = (Bundle) target;

        // A width of exactly -1 and a height of exactly -2 are the only values that add the
        // smart_w and smart_h keys.
        BundleUtils.putIf(bundle, "smart_w", "full", adSize.width == -1);
        BundleUtils.putIf(bundle, "smart_h", "auto", adSize.height == -2);
        BundleUtils.putIf(bundle, "ene", true, adSize.zzcch);
        BundleUtils.putIf(bundle, "rafmt", "102", adSize.zzcck);

        BundleUtils.putIfPresent(bundle, "format", this.format);
        BundleUtils.putIf(bundle, "fluid", "height", this.fluidHeight);

        BundleUtils.putIf(bundle, "sz", this.sizeSpec, !TextUtils.isEmpty(this.sizeSpec));

        bundle.putFloat("u_sd", this.density);

        bundle.putInt("sw", this.screenWidth);
        bundle.putInt("sh", this.screenHeight);

        BundleUtils.putIf(bundle, "sc", this.scaleParam, !TextUtils.isEmpty(this.scaleParam));

        ArrayList<Bundle> adSizes = new ArrayList<>();

        // With no zzccf list, one entry is built from adSize itself; otherwise there is one entry
        // per listed size, in list order.
        if (this.adSize.zzccf == null) {
            Bundle sizeBundle = new Bundle();
            sizeBundle.putInt("height", adSize.height);
            sizeBundle.putInt("width", adSize.width);
            sizeBundle.putBoolean("is_fluid_height", adSize.zzccg);
            adSizes.add(sizeBundle);
        } else {
            for (zztw size : adSize.zzccf) {
                Bundle sizeBundle = new Bundle();
                sizeBundle.putBoolean("is_fluid_height", size.zzccg);
                sizeBundle.putInt("height", size.height);
                sizeBundle.putInt("width", size.width);
                adSizes.add(sizeBundle);
            }
        }
        bundle.putParcelableArrayList("valid_ad_sizes", adSizes);
    }


}
