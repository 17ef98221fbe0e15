/*
 * Formats today's date as weekday, month name and two-digit day in the language of the context's
 * current configuration locale. The locale and the date are both read when the Single is
 * subscribed, not when execute is called.
 */
package ua.draverio.purplevrsnewdesign.usecase

import android.content.Context
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class GetCurrentDayUseCase @Inject constructor(
    private val context: Context
) {
    fun execute(): Single<String> {
        return Single.fromCallable {
            context.resources.configuration.locale.toLanguageTag()
        }.map { languageTag ->
            val currentDate = Calendar.getInstance()
            val format = SimpleDateFormat("EEEE, MMMM dd", Locale.Builder().setLanguageTag(languageTag).build())
            format.format(currentDate.time)
        }
    }
}
