/*
 * Returns the user's username and throws if it is null.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.database.entity.UserEntity

object UsernameSelector: (UserEntity) -> String {
    override fun invoke(it: UserEntity): String {
        return it.username!!
    }
}
