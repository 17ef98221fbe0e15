/*
 * Ignores the user it receives and always returns the user it was built with.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import us.dorvobex.core.database.entity.UserEntity

internal class LoginViewModelRemoveAllAccounts2_2(private val user: UserEntity) : Function1<UserEntity, UserEntity> {
    override fun invoke(userEntity: UserEntity): UserEntity {
        return user
    }
}
