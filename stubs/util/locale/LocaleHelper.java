// Stand-in for the maker's locale helper (util.locale.LocaleHelper): 0 simplified Chinese, 1 traditional
// Chinese, 2 any other language.
package util.locale;

import android.app.Activity;

import java.util.Locale;

public class LocaleHelper {

    public static int getLanguageType(Activity activity) {
        Locale locale = activity.getResources().getConfiguration().locale;
        if (!"zh".equals(locale.getLanguage())) {
            return 2;
        }
        String country = locale.getCountry();
        boolean traditional = "Hant".equals(locale.getScript())
                || "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
        return traditional ? 1 : 0;
    }
}
