/*
 * Ignores the Boolean it gets and returns the user given at construction.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import us.dorvobex.core.database.entity.UserEntity

internal class UserPassThrough(private val user: UserEntity) : (Boolean) -> UserEntity {
    override fun invoke(b: Boolean) = user
}
