/*
 * Decides the follow-up after an account is removed: when it is the current user, the view model's
 * domain picks the next active user and its Boolean result is paired with the removed user;
 * otherwise the Single fails.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import io.reactivex.Single
import io.reactivex.SingleSource

import kotlin.Pair

import us.dorvobex.core.database.entity.UserEntity

class SipRemovalCheck(private val currentUser: UserEntity,
                      private val viewModel: MainViewModel
) : (UserEntity) -> SingleSource<out Pair<Boolean, UserEntity>> {
    override fun invoke(removedUser: UserEntity): Single<Pair<Boolean, UserEntity>> {
        // Accounts are compared by serverId, not by object identity; a non-matching removal yields
        // an IllegalArgumentException error.
        return if (currentUser.serverId == removedUser.serverId) {
            viewModel.domain.selectNextActiveUser(removedUser).map(BooleanToRemovedUser(removedUser))
        } else {
            Single.error(IllegalArgumentException("Not an Active account receive SIP failed event we can ignore removal of non-active account."))
        }
    }
}
