package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.database.entity.UserEntity

private object MainViewModelSetupSipLinesUsername : (UserEntity) -> String {
    override fun invoke(it: UserEntity): String {
        // A null username becomes the empty string, so callers never receive null.
        return it.username ?: ""
    }
}
