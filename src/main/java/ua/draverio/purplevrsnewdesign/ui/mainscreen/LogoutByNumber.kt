/*
 * Given the current user, logs out the account holding the stored number, then passes the user
 * that logout emits to SipRemovalCheck, so the result is (flag, removedUser) or an error.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import io.reactivex.SingleSource

import kotlin.Pair

import us.dorvobex.core.database.entity.UserEntity

class LogoutByNumber(private val viewModel: MainViewModel,
                     private val number: String
) : (UserEntity) -> SingleSource<out Pair<Boolean, UserEntity>> {
    override fun invoke(currentUser: UserEntity) = viewModel.logoutUserByNumber(number).flatMap(SipRemovalCheck(currentUser, viewModel))
}
