/*
 * Pairs a Boolean result with the fixed removed user, giving (flag, removedUser) for later
 * handlers.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import kotlin.Pair

import us.dorvobex.core.database.entity.UserEntity

class BooleanToRemovedUser(private val removedUser: UserEntity) : (Boolean) -> Pair<Boolean, UserEntity> {
    override fun invoke(it: Boolean) = it to removedUser
}
