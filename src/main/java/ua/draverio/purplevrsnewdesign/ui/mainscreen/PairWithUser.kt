/*
 * Wraps incoming CallOptions into an android.util.Pair with the fixed user first, the shape
 * PairToCallInfo takes.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import android.util.Pair

import ua.draverio.purplevrsnewdesign.model.CallOptions

import us.dorvobex.core.database.entity.UserEntity

class PairWithUser(private val user: UserEntity) : (CallOptions) -> Pair<UserEntity, CallOptions> {
    override fun invoke(it: CallOptions) = Pair(user, it)
}
