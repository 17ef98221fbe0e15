package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.database.entity.UserSettingsEntity

object MainViewModelResetUnreadCounterUpdate : (UserSettingsEntity) -> UserSettingsEntity {
    override fun invoke(it: UserSettingsEntity): UserSettingsEntity {
        // Folds unread into total before zeroing, e.g. all 5, unread 2 gives all 7, unread 0.
        it.allMissedCalls += it.unreadMissedCalls
        it.unreadMissedCalls = 0
        // Mutates and returns the same entity rather than a copy.
        return it
    }
}
