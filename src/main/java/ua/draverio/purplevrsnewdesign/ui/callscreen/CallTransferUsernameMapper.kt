/*
 * Maps a UserEntity to its username. It throws NullPointerException when username is null.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import us.dorvobex.core.database.entity.UserEntity

internal object CallTransferUsernameMapper : Function1<UserEntity, String> {
    override fun invoke(it: UserEntity): String = it.username!!
}
