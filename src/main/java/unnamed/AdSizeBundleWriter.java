package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zztw;

import java.util.ArrayList;

/**
 * Writes the size signal into a request Bundle. Conditional keys are left out entirely when their
 * condition is false.
 */
public final class AdSizeBundleWriter implements BundleSignal {
    private final zztw adSize;
    private final String format;
    private final boolean fluidHeight;
    private final String sizeSpec;
    private final float density;
    private final int screenWidth;
    private final int screenHeight;
    private final String scaleParam;

    public AdSizeBundleWriter(zztw adSizeObj, String format, boolean fluidHeight, String sizeSpec, float density,

                              int screenWidth, int screenHeight, String scaleParam) {

        Checks.checkNotNull(adSizeObj, "the adSize must not be null");
        this.adSize = adSizeObj;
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

        Bundle bundleObj = (Bundle) target;

        String smartWidthKey = "smart_w";
        String smartWidthValue = "full";
        int adSizeWidth = this.adSize.width;
        // -1 and -2 are the same width and height values that AdSizeInfoSupplier converts from
        // pixels.
        boolean adSizeWidthIsEqAutoSize = (adSizeWidth == -1);
        BundleUtils.putIf(bundleObj, smartWidthKey, smartWidthValue, adSizeWidthIsEqAutoSize);

        String smartHeightKeyString = "smart_h";
        String smartHeightValueString = "auto";
        int adSizeHeight = this.adSize.height;
        boolean adSizeHeightIsEqAutoSize = (adSizeHeight == -2);
        BundleUtils.putIf(bundleObj, smartHeightKeyString, smartHeightValueString,
                adSizeHeightIsEqAutoSize);

        String eneKey = "ene";

        Boolean eneValue = true;
        boolean withSpecial = this.adSize.zzcch;
        BundleUtils.putIf(bundleObj, eneKey, eneValue, withSpecial);

        String rafmtKey = "rafmt";
        String rafmtValue = "102";
        boolean rafmtFound = this.adSize.zzcck;
        BundleUtils.putIf(bundleObj, rafmtKey, rafmtValue, rafmtFound);

        BundleUtils.putIfPresent(bundleObj, "format", this.format);
        BundleUtils.putIf(bundleObj, "fluid", "height", this.fluidHeight);

        String sizeSpecKeyString = "sz";
        String sizeSpecString = this.sizeSpec;
        // "sz" is written only when zzccf held at least one entry, since sizeSpec is empty
        // otherwise.
        boolean isNotEmptySizeSpec = !TextUtils.isEmpty(sizeSpecString);
        BundleUtils.putIf(bundleObj, sizeSpecKeyString, this.sizeSpec,
                isNotEmptySizeSpec);

        // These three are always written, as 0 when display metrics were unavailable.
        bundleObj.putFloat("u_sd", this.density);

        bundleObj.putInt("sw", this.screenWidth);
        bundleObj.putInt("sh", this.screenHeight);

        String scScaleParam = "sc";
        String validScaleParam = this.scaleParam;
        boolean isNotEmptyScScaleParam = !TextUtils.isEmpty(validScaleParam);

        BundleUtils.putIf(bundleObj, scScaleParam, this.scaleParam,
                isNotEmptyScScaleParam);

        ArrayList<Bundle> adSizes = new ArrayList<>();

        // This holds one bundle for a single size, or one per array entry in order. Raw width and
        // height go in here, including -1 and -2, unlike "sz".
        if (this.adSize.zzccf == null) {
            Bundle sizeBundle = new Bundle();
            zztw caSize = this.adSize;
            int sizeHeight = caSize.height;
            sizeBundle.putInt("height", sizeHeight);

            caSize = this.adSize;
            int sizeWidth = caSize.width;
            sizeBundle.putInt("width", sizeWidth);

            sizeBundle.putBoolean("is_fluid_height", caSize.zzccg);
            adSizes.add(sizeBundle);
        } else {
            zztw[] sizes = this.adSize.zzccf;
            int sizesLength = sizes.length;
            for (int i = 0; i < sizesLength; ++i) {

                zztw size = sizes[i];
                Bundle sizeBundle = new Bundle();
                sizeBundle.putBoolean("is_fluid_height", size.zzccg);
                sizeBundle.putInt("height", size.height);
                sizeBundle.putInt("width", size.width);
                adSizes.add(sizeBundle);
            }
        }
        bundleObj.putParcelableArrayList("valid_ad_sizes", adSizes);
    }


}
