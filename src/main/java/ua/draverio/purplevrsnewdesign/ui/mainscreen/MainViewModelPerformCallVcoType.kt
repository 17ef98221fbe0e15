package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.database.entity.UserEntity

private object MainViewModelPerformCallVcoType : (UserEntity) -> Int? {
    override fun invoke(it: UserEntity): Int? {
        // Throws if userSettings is null, so callers need loaded settings; vcoType itself may be
        // null.
        return it.userSettings!!.vcoType
    }
}
