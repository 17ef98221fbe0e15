package ua.draverio.purplevrsnewdesign.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object AppUtils {

    /**
     * Returns a context whose resources use the given language (e.g. "en", "es").
     */
    fun updateLanguage(context: Context, lang: String): Context {
        val locale = Locale.forLanguageTag(lang)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        // The application's resources, which view models and services read, take the language too.
        context.applicationContext.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }
}
