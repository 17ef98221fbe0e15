/*
 * Converts mail records between the database entity and the UI item. It formats the date for
 * display and turns the integer read flag into a boolean and back.
 */
package ua.draverio.purplevrsnewdesign.mappers

import android.text.TextUtils

import ua.draverio.purplevrsnewdesign.model.PurpleMailItem

import us.dorvobex.core.database.entity.PurpleMail
import us.dorvobex.core.mapper.Mapper
import us.dorvobex.core.util.DateUtil

class PurpleMailMapper : Mapper<PurpleMail, PurpleMailItem>() {

	override fun map(value: PurpleMail): PurpleMailItem {
		val mail = PurpleMailItem().apply {
			url = value.url
			userId = value.userId
			// A null unformattedDate throws here. The raw date is also kept below for later use.
			date = DateUtil.formatToLocalTime("EEE MM.dd.yyy, h:mm a", value.unformattedDate!!.time)
			unformattedDate = value.unformattedDate
			number = value.number
			senderName = value.senderName
			id = value.id
			serverId = value.serverId
			thumbnail = value.preview
			// Only 1 counts as read. Any other value, 0 included, is unread.
			isRead = value.read == 1
			// The sender is private when the number is null, empty, or "private" in any letter
			// case.
			isSenderPrivate = TextUtils.isEmpty(value.number)
					|| value.number.equals("private", ignoreCase = true)
		}

		return mail
	}

	override fun reverseMap(value: PurpleMailItem): PurpleMail {
		val mail = PurpleMail().apply {
			url = value.url
			read = if (value.isRead) 1 else 0
			userId = value.userId
			number = value.number
			senderName = value.senderName
			// The formatted display string is written back as the date, and the raw value is
			// restored separately.
			date = value.date
			unformattedDate = value.unformattedDate
			id = value.id
			serverId = value.serverId
			preview = value.thumbnail
		}

		return mail
	}
}
