/*
 * Maps a numeric language choice to a java.util.Locale and applies it to an Android context's
 * resources. The index is a position in the locales display-name list and is saved through
 * AppPreference; updateLocale saves and applies a choice, getLocale only maps it, and getLanguage
 * and isRTL read the saved index back. applyLanguage builds a context set to an index's locale,
 * and getTimeFormat picks a month-and-day pattern per language.
 */
package app.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class LocaleUtils {

    /**
     * Display names for indices 0 to 15; each position must stay in step with the matching case in
     * updateLocale and getLocale, since getLanguage returns the entry at the saved index.
     */
    public static final String[] locales =
            new String[]{
                    "English", "Português", "Русский", "Deutsch",
                    "繁體中文","简体中文","Français","Español","Italiano","한국어",
                    "日本語","Polski","Türkçe","Nederlands","Indonesia","Tiếng Việt"
            };

    public static Locale updateLocale(Context context, int index) {
        Locale result = null;
        // A negative index returns the system default at once, without saving or touching the
        // configuration, so the stored choice is kept.
        if(index < 0) {
            result = Locale.getDefault();
            return result;
        }
        switch (index) {
            case 0:
                result = Locale.ENGLISH;
                break;
            case 1:
                result = new Locale("pt");
                break;
            case 2:
                result = new Locale("ru");
                break;
            case 3:
                result = Locale.GERMANY;
                break;
            case 4:
                result = Locale.TAIWAN;
                break;
            case 5:
                result = Locale.SIMPLIFIED_CHINESE;
                break;
            case 6:
                result = Locale.FRENCH;
                break;
            case 7:
                result = new Locale("es");
                break;
            case 8:
                result = Locale.ITALY;
                break;
            case 9:
                result = Locale.KOREA;
                break;
            case 10:
                result = new Locale("ja");
                break;
            case 11:
                result = new Locale("pl");
                break;
            case 12:
                result = new Locale("tr");
                break;
            case 13:
                result = new Locale("nl");
                break;
            case 14:
                result = new Locale("in","ID");
                break;
            case 15:
                result = new Locale("vi");
                break;
            // Indices of 16 and above keep the system default only when its language is English; a
            // device set to fr_FR gets Locale.ENGLISH, while en_GB stays en_GB.
            default:
                result = Locale.getDefault();
                if (!TextUtils.equals(result.getLanguage(), "en")) {
                    result = Locale.ENGLISH;
                }
        }

        Configuration configuration = context.getResources().getConfiguration();
        configuration.locale = result;
        // The raw index is stored, so 16 or more is saved as is; getLocale later maps it to the
        // plain system default, without the English substitution made above.
        AppPreference.get(context).saveSelectedLanguageIndex(context, index);
        context.getResources().updateConfiguration(configuration, null);

        return result;
    }

    /**
     * Same index-to-Locale mapping as updateLocale with no side effects; any index outside 0 to
     * 15, including -1, yields Locale.getDefault().
     */
    public static Locale getLocale(int index) {
        switch (index) {
            case 0:
                return Locale.ENGLISH;
            case 1:
                return new Locale("pt");
            case 2:
                return new Locale("ru");
            case 3:
                return Locale.GERMANY;
            case 4:
                return Locale.TAIWAN;
            case 5:
                return Locale.SIMPLIFIED_CHINESE;
            case 6:
                return Locale.FRENCH;
            case 7:
                return new Locale("es");
            case 8:
                return Locale.ITALY;
            case 9:
                return Locale.KOREA;
            case 10:
                return new Locale("ja");
            case 11:
                return new Locale("pl");
            case 12:
                return new Locale("tr");
            case 13:
                return new Locale("nl");
            case 14:
                return new Locale("in","ID");
            case 15:
                return new Locale("vi");
            default:
                return Locale.getDefault();
        }
    }

    public static String getLanguage(Context context) {
        int index = AppPreference.get(context).getSelectedLanguageIndex();
        String defaultLang = Locale.getDefault().getLanguage();
        // -1 means no language was picked, so the system language's name is returned as rendered
        // in the default locale, e.g. "français" on a French device; any other index reads the
        // array directly and must lie within 0 to 15.
        if(index != -1)
            return locales[index];

        return new Locale(defaultLang).getDisplayLanguage();
    }

    public static boolean isRTL(Context context) {
        int index = AppPreference.get(context).getSelectedLanguageIndex();
        Locale locale = getLocale(index);
        // None of the 16 listed locales uses these right-to-left codes, so true is only possible
        // for an index outside 0 to 15 when the system language is Arabic, Hebrew (Java's legacy
        // "iw"), Persian or Urdu.
        String lang = locale.getLanguage().toLowerCase();

        return lang.equals("ar")
                || lang.equals("iw")
                || lang.equals("fa")
                || lang.equals("ur");
    }

    /**
     * Returns a SimpleDateFormat pattern of day and month only; unlisted languages keep "MMM d",
     * and since each code appears once, at most one assignment applies.
     */
    public static String getTimeFormat(Locale locale) {
        String result = "MMM d";

        // A null locale throws at getLanguage, is caught below, and leaves "MMM d".
        try {
            String lang = locale.getLanguage();

            if(lang.equals("fr")) result = "d MMM";
            if(lang.equals("it")) result = "d MMM";
            if(lang.equals("de")) result = "d. MMM";
            if(lang.equals("es")) result = "d MMM";
            if(lang.equals("ko")) result = "M월 d일";
            if(lang.equals("ja")) result = "M月d日";
            if(lang.equals("th")) result = "d MMM";
            if(lang.equals("zh")) result = "M月d日";
            if(lang.equals("ar")) result = "d MMM";
            if(lang.equals("ru")) result = "d MMM";
            if(lang.equals("in")) result = "d MMM";
            if(lang.equals("tr")) result = "d MMM";

            // pt_PT gives "d/MM"; any other or no country gives "d 'de' MMM", where the quoted de
            // prints literally.
            if(lang.equals("pt")) {
                String country = locale.getCountry() + "";
                if(country.equals("PT"))
                    result = "d/MM";
                else
                    result = "d 'de' MMM";
            }

            if(lang.equals("el")) result = "d MMM";
            if(lang.equals("sr")) result = "d. MMM";
            if(lang.equals("bg")) result = "d.MM";
            if(lang.equals("uk")) result = "d MMM";
            if(lang.equals("fa")) result = "d MMM";
            if(lang.equals("nl")) result = "d MMM";
            if(lang.equals("pl")) result = "d.MM";
            if(lang.equals("sk")) result = "d. M";
            if(lang.equals("da")) result = "d. MMM";
            if(lang.equals("hu")) result = "MMM d.";
            if(lang.equals("ro")) result = "d MMM";
            if(lang.equals("my")) result = "d MMM";
            if(lang.equals("sq")) result = "d MMM";
            if(lang.equals("vi")) result = "d MMM";
            if(lang.equals("mk")) result = "d MMM";
            if(lang.equals("hr")) result = "d. MMM";
            if(lang.equals("hi")) result = "d MMM";
            if(lang.equals("iw")) result = "d MMM";
            if(lang.equals("ur")) result = "d MMM";
            if(lang.equals("sv")) result = "d MMM";
            if(lang.equals("cs")) result = "d. M.";
            if(lang.equals("nb")) result = "d. MMM";
            if(lang.equals("fi")) result = "d. MMM";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns a context whose resources use getLocale's mapping for languageIndex; if anything
     * throws, the context reached so far is returned.
     */
    public static Context applyLanguage(Context newBase, int languageIndex) {
        try {

            Locale locale = getLocale(languageIndex);
            Configuration configuration = newBase.getResources().getConfiguration();
            configuration.setLocale(locale);
            // From API 24 a new context is built from the configuration; before that the original
            // is returned and only updateConfiguration applies the locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                newBase = newBase.createConfigurationContext(configuration);
            }
            // Its own try lets a failure here still return the context created above.
            try {
                newBase.getResources().updateConfiguration(configuration, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return newBase;
    }
}
