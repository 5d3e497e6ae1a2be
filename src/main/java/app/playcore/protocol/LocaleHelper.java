/*
 * Lists the device's configured locales as strings of the form language or language_COUNTRY.
 */
package app.playcore.protocol;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class LocaleHelper {
    public final Context context;

    public LocaleHelper(Context context) {
        this.context = context;
    }

    /** Formats a locale as language, or language_COUNTRY when a country is set. */
    public static String toLocaleString(Locale locale) {
        // Example: a locale with language en and country US yields en_US; one with language fr and
        // no country yields fr.
        String language = String.valueOf(locale.getLanguage());
        String suffix;
        if (locale.getCountry().isEmpty()) {
            suffix = "";
        } else {
            String country = String.valueOf(locale.getCountry());
            suffix = country.length() != 0 ? "_".concat(country) : new String("_");
        }
        String suffixValue = String.valueOf(suffix);
        return suffixValue.length() != 0 ? language.concat(suffixValue) : new String(language);
    }

    public final List<String> getLocaleStrings() {
        Configuration configuration = context.getResources().getConfiguration();
        // From API 24, every locale in the configuration's LocaleList is returned in list order.
        // Earlier versions expose only configuration.locale, so the result has one entry and
        // cannot be modified.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList locales = configuration.getLocales();
            ArrayList<String> list = new ArrayList<>(locales.size());
            for (int i = 0; i < locales.size(); i++) {
                list.add(toLocaleString(locales.get(i)));
            }
            return list;
        }
        return Collections.singletonList(toLocaleString(configuration.locale));
    }
}
