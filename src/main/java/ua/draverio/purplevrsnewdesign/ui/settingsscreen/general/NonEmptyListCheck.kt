/*
 * Tells whether a user list has at least one element, giving false for an empty list.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.database.entity.UserEntity

object NonEmptyListCheck: (List<UserEntity>) -> Boolean {
    override fun invoke(it: List<UserEntity>): Boolean {
        return it.isNotEmpty()
    }
}
