/*
 * Tests whether a user list is non-empty, so an empty list yields false.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import kotlin.jvm.internal.Lambda
import us.dorvobex.core.database.entity.UserEntity

private object MainViewModelLogoutUserByNumber2: Lambda<Boolean>(1), Function1<List<UserEntity>, Boolean> {
    override fun invoke(it: List<UserEntity>): Boolean = it.isNotEmpty()
}
