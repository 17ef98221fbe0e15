/*
 * Keeps users that are marked remember-me and not active, in input order, in a new list; an empty
 * input gives an empty list.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import us.dorvobex.core.database.entity.UserEntity

internal object RememberedInactiveUsersFilter : (List<UserEntity>) -> List<UserEntity> {
    override fun invoke(users: List<UserEntity>): List<UserEntity> {
        val listOfUsers = arrayListOf<UserEntity>()
        for (user in users) {
            if (user.rememberMe && !user.isActive) {
                listOfUsers.add(user)
            }
        }
        return listOfUsers
    }
}
