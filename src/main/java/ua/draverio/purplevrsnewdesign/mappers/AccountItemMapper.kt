/*
 * Builds an account list item from a stored user. It picks a display name and takes the first
 * ten-digit number, then derives initials, visibility and a badge count from the user and its
 * settings. reverseMap always throws.
 */
package ua.draverio.purplevrsnewdesign.mappers

import android.text.TextUtils

import ua.draverio.purplevrsnewdesign.model.AccountItem
import ua.draverio.purplevrsnewdesign.utils.StringUtils

import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.mapper.Mapper

class AccountItemMapper(val showFullName: Boolean = false) :
		Mapper<UserEntity, AccountItem>() {

	override fun map(value: UserEntity): AccountItem {
		// A non-empty nickname wins. Otherwise showFullName chooses between "first last" and the
		// username.
		val nickname = if (TextUtils.isEmpty(value.nickname)) {
			if (showFullName) "${value.firstName} ${value.lastName}" else value.username
		} else {
			value.nickname
		}
		val userSettings = value.userSettings
		// A null list and an empty list both give an empty string. Otherwise only the first
		// entry's number is used.
		val tenDigitNumber = value.tenDigitNumbers?.run {
			if (this.isEmpty()) {
				""
			} else {
				this[0].number
			}
		} ?: ""

		val initials = StringUtils.getInitialsForName(nickname)
		val isActive = value.isActive
		// A user with no guid, or one marked deleted, is private. The constructor receives the
		// negation of this flag.
		val isPrivate = value.guid == null || value.isDeleted
		val image = value.avatarHash
		// The badge is unread messages plus missed calls, so 3 and 2 give 5. Missing settings give
		// 0.
		val unreadCount = userSettings?.run {
			unreadMessageCount + unreadMissedCalls
		} ?: 0
		// This is true only for a pin that is present but empty. A null pin or missing settings
		// give false.
		val isPinEmpty = userSettings?.run { pin?.isEmpty() } ?: false

		return AccountItem(value.id, value.serverId, value.guid, nickname,
            tenDigitNumber, initials, isActive, !isPrivate, isPinEmpty, image, badgeCounter = unreadCount)
	}

	override fun reverseMap(value: AccountItem): UserEntity {
		throw UnsupportedOperationException()
	}
}
