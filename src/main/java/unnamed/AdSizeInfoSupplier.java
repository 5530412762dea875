/*
 * Builds an AdSizeBundleWriter once the upstream pre-processing signal is available, applying the
 * conversion with AdExecutors.DEFAULT as executor. The writer is derived from
 * requestConfig.adSize, the context's display metrics and the screen config reported by
 * signalProvider. When the size list zzccf is present, it decides the format, the fluid flag and a
 * pipe-joined size string. Without it, these values come straight from adSize.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.google.android.gms.internal.ads.zztw;

public final class AdSizeInfoSupplier implements SignalSupplier<AdSizeBundleWriter> {
    private final RequestConfig requestConfig;
    private final Context context;
    private final DeviceInfoProvider signalProvider;
    private final SignalSupplier<BaseSignal> inputSupplier;


    public AdSizeInfoSupplier(PreprocessingSupplier<BaseSignal> preProcessingSupplier,
                              RequestConfig requestConfig, Context context, DeviceInfoProvider signalProvider) {

        this.inputSupplier = preProcessingSupplier;
        this.requestConfig = requestConfig;
        this.context = context;
        this.signalProvider = signalProvider;
    }

    @Override
    public final AsyncValue<AdSizeBundleWriter> supply() {

        // The lambda receives this signal but never reads it, so the output depends only on fields
        // of this class.
        AsyncValue<BaseSignal> preProcessed = this.inputSupplier.supply();
        SyncFunction<BaseSignal, AdSizeBundleWriter> adSizeWriterImpl = signal -> {
                String sizeFormat = null;
                boolean isFluid = false;

                zztw adSize = requestConfig.adSize;

                if (adSize.zzccf != null) {

                    // Tracking both flags lets the loop stop once a format and a fluid size have
                    // both been seen. For example, sizes [fluid, 300x250 with zzabd A] give format
                    // A and isFluid true after two iterations.
                    boolean formatFound = false;
                    boolean fluidFound = false;

                    for (zztw size : adSize.zzccf) {
                        // The first non-fluid size gives the format; any fluid size marks the request as fluid.
                        if (!size.zzccg
                                && !formatFound) {
                            sizeFormat = size.zzabd;
                            formatFound = true;
                        }

                        if (size.zzccg
                                && !fluidFound) {
                            isFluid = true;
                            fluidFound = true;
                        }

                        if (formatFound && fluidFound) {
                            break;
                        }
                    }
                } else {

                    sizeFormat = adSize.zzabd;
                    isFluid = adSize.zzccg;
                }

                Resources resources = context.getResources();

                // These defaults remain when resources or metrics are missing, so the writer then
                // reports 0 for density and screen size and null for the scale value.
                int screenWidth = 0;
                int maxHeight = 0;
                String scaleParam = null;
                float unscaledDensity = 0.0F;

                if (resources != null) {

                    DisplayMetrics metrics = resources.getDisplayMetrics();
                    if (metrics != null) {
                        unscaledDensity = metrics.density;
                        screenWidth = metrics.widthPixels;
                        maxHeight = metrics.heightPixels;
                        scaleParam = signalProvider.getDeviceInfo().getScreenConfig();
                    }
                }

                StringBuilder validAdSizeString = new StringBuilder();
                if (adSize.zzccf != null) {
                    boolean hasFluidSize = false;
                    // Joins the non-fluid sizes as "WxH" separated by "|".
                    for (zztw size : adSize.zzccf) {
                        if (!size.zzccg) {

                            //If this is not the first valid ad size, prepend with a
                            //delimiter
                            if (validAdSizeString.length() != 0) {
                                validAdSizeString.append("|");
                            }

                            // A width of -1 or a height of -2 is replaced by the pixel size
                            // divided by density, truncated. For example, widthPixels 1080 at
                            // density 2.625 gives 411. With density 0, the raw -1 or -2 is kept.
                            int currentWidth = size.width;
                            if (currentWidth == -1
                                    && unscaledDensity != 0.0F) {
                                currentWidth = (int) (size.widthPixels / unscaledDensity);

                            }
                            validAdSizeString.append(currentWidth);
                            validAdSizeString.append("x");
                            int currentHeight = size.height;
                            if (currentHeight == -2
                                    && unscaledDensity != 0.0F) {
                                currentHeight = (int) (size.heightPixels / unscaledDensity);
                            }

                            validAdSizeString.append(currentHeight);

                        } else {
                            hasFluidSize = true;
                        }
                    }
                    // A fluid size is reported as a leading "320x50" entry.
                    if (hasFluidSize) {
                        if (validAdSizeString.length() != 0) {

                            validAdSizeString.insert(0, "|");
                        }

                        validAdSizeString.insert(0, "320x50");
                    }
                }
                return
                        new AdSizeBundleWriter(adSize, sizeFormat, isFluid, validAdSizeString.toString(), unscaledDensity, screenWidth, maxHeight, scaleParam);


        };
        return AsyncValues.transform(preProcessed, adSizeWriterImpl, AdExecutors.DEFAULT);
    }
}
