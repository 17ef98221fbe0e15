/*
 * Records a logged-in user for analytics by setting the user ID to the username and a property for
 * the pop-lights feature state.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import us.dorvobex.core.database.entity.UserEntity

internal class LoginAnalyticsRecorder(private val viewModel: LoginViewModel) : (UserEntity) -> Unit {
    override fun invoke(entity: UserEntity) {
        viewModel.analyticsLogger.setUserId(entity.username)
        with(viewModel) {
            val isPOpLightsEnabled: Boolean =
                    getPopLightsFeatureStateUseCase.execute().blockingGet() ?: false
            analyticsLogger.setUserProperty("pop_light_feature_state",
                    if (isPOpLightsEnabled) "enabled" else "disabled")
        }
    }
}
