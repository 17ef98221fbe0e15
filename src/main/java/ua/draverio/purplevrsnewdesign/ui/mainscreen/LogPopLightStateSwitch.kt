/*
 * Records a pop-light switch for analytics. It sends an event with "enabled" or "disabled" and the
 * user's typed username, then sets a user property to the same value.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import android.os.Bundle

import us.dorvobex.core.database.entity.UserEntity

internal class LogPopLightStateSwitch(private val state: Boolean, private val viewModel: MainViewModel) :
    Function1<UserEntity, Unit> {
    override fun invoke(entity: UserEntity) {
        viewModel.analyticsLogger.logEvent("switch_pop_light_feature_state", Bundle().apply {
            putString("pop_light_feature_state", if (state) "enabled" else "disabled")
            putString("user_name", entity.userTypedUsername)
        })
        viewModel.analyticsLogger.setUserProperty("pop_light_feature_state", if (state) "enabled" else "disabled")
    }
}
