/*
 * Returns the first user of a list, so an empty list makes it throw.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.database.entity.UserEntity

object FirstUserSelector: (List<UserEntity>) -> UserEntity {
    override fun invoke(it: List<UserEntity>): UserEntity {
        return it[0]
    }

}
