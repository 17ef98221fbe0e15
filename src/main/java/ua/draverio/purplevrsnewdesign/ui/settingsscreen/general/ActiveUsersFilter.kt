/*
 * Keeps only the users whose isActive flag is true, in their original order; an empty list gives
 * an empty result.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.database.entity.UserEntity

object ActiveUsersFilter: (List<UserEntity>) -> List<UserEntity> {
    override fun invoke(it: List<UserEntity>): List<UserEntity> {
        return it.filter { it.isActive }
    }
}
