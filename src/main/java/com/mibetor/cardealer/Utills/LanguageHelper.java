package com.mibetor.cardealer.Utills;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the app's resources to a language given as a code such as "en" or "en-US".
 */
public class LanguageHelper {

    /** An empty code leaves the current locale in place. */
    public static void setLanguage(Context context, String languageCode) {
        if (languageCode.isEmpty()) return;
        Locale locale = Locale.forLanguageTag(languageCode);
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        update(context.getApplicationContext().getResources(), locale);
    }

    private static void update(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
