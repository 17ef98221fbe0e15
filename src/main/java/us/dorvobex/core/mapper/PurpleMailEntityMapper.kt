/*
 * Turns a video mail from the service into a PurpleMail row. The date text is parsed as US Pacific
 * time and stored both as a Date and as a display string, while the other fields are copied, with
 * read stored as 1 or 0. reverseMap copies the fields back and turns nulls into empty strings. Its
 * date is the display string, not the service's original format.
 */
package us.dorvobex.core.mapper

import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

import us.dorvobex.core.database.entity.PurpleMail
import us.dorvobex.core.network.model.VideoMail
import us.dorvobex.core.util.Logger

class PurpleMailEntityMapper(
    private val mUserId: Long
) : Mapper<VideoMail, PurpleMail>() {

    override fun map(value: VideoMail): PurpleMail {

        var purpleMail = PurpleMail()

        Logger.i("PHXA-517", "PurpleMailEntityMapper date: ${value.date}")


        // This expects a full English month name, a two-digit day, a four-digit year and 24-hour
        // time. PST8PDT follows US Pacific daylight saving. parseMillis throws on text that does
        // not match, so one bad date fails the whole mapping.
        val parser = DateTimeFormat.forPattern("MMMM dd, yyyy HH:mm:ss")
            .withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("PST8PDT")))
            .withLocale(Locale.US)


        val unformatted = parser.parseMillis(value.date)
        Date().also {
            it.time = unformatted
            purpleMail.unformattedDate = it
        }

        Logger.i("PHXA-517", "PurpleMailEntityMapper unformatted: $unformatted")

        val dt = DateTime(unformatted)


        // This gives a short weekday, the month/day/year and a 12-hour time with AM or PM. It uses
        // the same zone as the parser, so the shown clock time matches the parsed one.
        val dateFormatter = DateTimeFormat.forPattern("EEE MM/dd/yyy, h:mm a")
            .withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("PST8PDT")))
            .withLocale(Locale.US)
            .also {
                Logger.i("PHXA-517", "PurpleMailEntityMapper formatted: ${dt.toString(it)}")
            }

        purpleMail.date = dt.toString(dateFormatter)
        purpleMail.userId = mUserId
        purpleMail.senderName = value.senderName
        purpleMail.serverId = value.id
        purpleMail.read = if (value.read) 1 else 0
        purpleMail.preview = value.preview
        purpleMail.url = value.path
        // The sender number is stored as the service sends it ("Private" for a hidden sender).
        purpleMail.number = value.senderNumber


        return purpleMail
    }

    override fun reverseMap(value: PurpleMail): VideoMail {
        return VideoMail().apply {
            date = value.date ?: ""
            id = value.serverId
            preview = value.preview ?: ""
            path = value.url ?: ""
            // Only a stored 1 counts as read.
            read = value.read == 1
            senderName = value.senderName ?: ""
            senderNumber = value.number ?: ""
        }
    }
}
