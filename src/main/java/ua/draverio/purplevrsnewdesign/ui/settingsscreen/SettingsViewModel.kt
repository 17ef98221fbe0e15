/*
 * Exposes two pieces of settings-screen state as LiveData: the first active user and whether the
 * pop-light button should show. init subscribes to the user list stream and keeps that
 * subscription in userDisposable. showPopLightFeatureState runs a one-shot check that combines the
 * current user, the bulb list, a per-user feature flag and a forced state. Both pipelines work on
 * the IO scheduler, post results on the main thread and register with the base class's disposable
 * container.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.FeatureConfigUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase
import ua.draverio.purplevrsnewdesign.usecase.SimpleUseCase
import ua.draverio.purplevrsnewdesign.usecase.UseCase
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetBulbsUseCase
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetPopLightsFeatureStateUseCase
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.util.Logger

class SettingsViewModel @Inject constructor(
    private val getUserListUseCase: GetUserListUseCase,
    private val featureConfigUseCase: FeatureConfigUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getBulbsUseCase: GetBulbsUseCase,
    private val getPopLightsFeatureStateUseCase: GetPopLightsFeatureStateUseCase
) :
    BaseViewModel() {

    @SuppressLint("CheckResult")
    fun init() {
        // Builds the user subscription only on the first call; later calls reuse the stored one.
        if (userDisposable == null) {
            // A failed source becomes an empty list, which the filter drops, so nothing is posted.
            // For [inactive A, active B, active C] only B reaches _user.
            userDisposable = getUserListUseCase.execute()
                .onErrorReturnItem(emptyList())
                .map { it.filter { item -> item.isActive } }
                .filter { it.isNotEmpty() }
                .map { it[0] }
                .doOnNext { Logger.i(TAG, "user changed") }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _user.value = it }, { })
        }
        disposable.add(userDisposable!!)
    }

    private var userDisposable: Disposable? = null

    private val _user = MutableLiveData<UserEntity>()
    val user: LiveData<UserEntity> = _user
    var isPopLightButtonVisible = MutableLiveData<Boolean>()
    var lastTab = -1

    @SuppressLint("VisibleForTests")
    fun showPopLightFeatureState() {
        // Paired with the decrement in doOnTerminate, which runs after both success and error, so
        // UI tests wait for this check.
        EspressoIdlingResource.incrementWithMessage("CheckPops ++")

        // Takes only the first current user, then needs both a non-empty bulb list and the
        // "popLights" flag for that username. Bulb lookup errors count as no bulbs. With bulbs
        // present, flag off and forced false the result is false; forced true gives true either
        // way.
        disposable.add(
            getCurrentUserUseCase.execute().firstOrError()
                .flatMap { user ->
                    getBulbsUseCase.execute()
                        .map { it.isNotEmpty() }
                        .onErrorReturn { false }
                        .zipWith(
                            featureConfigUseCase.execute(
                                FeatureConfigUseCase.Params(
                                    "popLights",
                                    user.username
                                )
                            )
                                .firstOrError(),
                            { hasBulbs, isFeatureAvailable ->
                                Logger.i(
                                    TAG,
                                    "showPopLightFeatureState hasBulbs $hasBulbs isFeatureAvailable $isFeatureAvailable "
                                )
                                // Both conditions are required before the forced state is
                                // considered.
                                hasBulbs && isFeatureAvailable
                            })
                        // A forced state overrides the bulbs/feature check
                        .zipWith(
                            getPopLightsFeatureStateUseCase.execute(),
                            { featureEnabled, forcedBySecret ->
                                forcedBySecret || featureEnabled
                            })
                }
                .doOnTerminate {
                    EspressoIdlingResource.decrementWithMessage("CheckPops --")
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Posted on the main thread, so assigning value directly is allowed.
                    isPopLightButtonVisible.value = it
                }) {
                    // Failures such as no current user or a failed flag lookup are only logged,
                    // and the visibility keeps its previous value.
                    Logger.e(
                        TAG,
                        "showPopLightFeatureState: ",
                        it
                    )
                })
    }

    companion object {
        /**
         * Shared by every log call in this class.
         */
        private const val TAG = "SettingsFragment.VM"
    }

}
