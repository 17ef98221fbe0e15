/*
 * Combines the held user and a received contact list into an android.util.Pair, with the user
 * first and the contacts second, so that both values can travel downstream together.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import android.util.Pair
import kotlin.jvm.internal.Lambda
import ua.draverio.purplevrsnewdesign.model.ContactItem
import us.dorvobex.core.database.entity.UserEntity

private class MainViewModelInitVrsCall11(private val u: UserEntity): Lambda<Pair<UserEntity, List<ContactItem>>>(1), Function1<List<ContactItem>, Pair<UserEntity, List<ContactItem>>> {
    override fun invoke(p1: List<ContactItem>): Pair<UserEntity, List<ContactItem>> {
        return Pair(u, p1)
    }
}
