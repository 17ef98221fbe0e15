/*
 * Returns true for every UserEntity it receives, so no user is ever rejected.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import us.dorvobex.core.database.entity.UserEntity

internal object ExitUiPredicate : Function1<UserEntity, Boolean> {
    override fun invoke(it: UserEntity): Boolean = true
}
