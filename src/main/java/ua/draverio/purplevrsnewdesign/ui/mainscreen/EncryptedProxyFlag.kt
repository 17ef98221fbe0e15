/*
 * Reads the user's isEncryptedProxy setting; a null userSettings or null flag throws
 * NullPointerException.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.database.entity.UserEntity

object EncryptedProxyFlag : (UserEntity) -> Boolean {
    override fun invoke(it: UserEntity) = it.userSettings?.isEncryptedProxy!!
}
