/*
 * Returns the given user list itself as an Iterable, without copying or filtering it.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import us.dorvobex.core.database.entity.UserEntity

internal object LoginViewModelRemoveAllAccounts1 : Function1<List<UserEntity>, Iterable<UserEntity>> {
    override fun invoke(usersList: List<UserEntity>): Iterable<UserEntity> = usersList
}
