/*
 * Decides whether the pop-light feature counts as on for a user. Bulb presence, with any bulb
 * fetch error read as no bulbs, is zipped with the first popLights availability flag for the
 * username. That result is then zipped with the pop-lights state use case, and the final value is
 * secretCodeState OR (hasBulbs AND available). Errors from the availability or state sources are
 * not caught, so they fail the whole Single.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction

import ua.draverio.purplevrsnewdesign.usecase.FeatureConfigUseCase

import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.util.Logger

internal class ResolvePopLightsState(private val viewModel: MainViewModel, private val secretCodeState: Boolean)
    : Function1<UserEntity, SingleSource<out Boolean>> {

    override fun invoke(user: UserEntity): SingleSource<out Boolean> {
        return viewModel.getBulbsUseCase.execute()
            .map(HasBulbs)
            .onErrorReturn { false }
            .zipWith(
                viewModel.featureConfigUseCase
                    .execute(FeatureConfigUseCase.Params("popLights", user.username))
                    .firstOrError(),
                BiFunction { hasBulbs: Boolean, isFeatureAvailable: Boolean ->
                    Logger.i("Main.VM", "showPopLightFeatureState hasBulbs $hasBulbs isFeatureAvailable $isFeatureAvailable ")
                    // For example, bulbs present but the feature unavailable gives false here,
                    // which leaves the final outcome to secretCodeState.
                    hasBulbs && isFeatureAvailable
                })
            .zipWith(viewModel.getPopLightsFeatureStateUseCase.execute(), BiFunction { featureEnabled: Boolean,
                                                                                       forcedBySecret: Boolean ->
                secretCodeState || featureEnabled
            })
    }
}
