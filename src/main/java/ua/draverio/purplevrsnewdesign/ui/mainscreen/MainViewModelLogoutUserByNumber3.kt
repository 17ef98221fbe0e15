/*
 * Returns the first user of a list, and an empty list makes the index access throw.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import kotlin.jvm.internal.Lambda
import us.dorvobex.core.database.entity.UserEntity

private object MainViewModelLogoutUserByNumber3: Lambda<UserEntity>(1), Function1<List<UserEntity>, UserEntity> {
    override fun invoke(it: List<UserEntity>): UserEntity = it[0]
}
