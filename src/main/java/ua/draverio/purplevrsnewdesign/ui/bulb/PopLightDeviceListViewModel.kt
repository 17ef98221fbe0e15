/*
 * Backs a screen that lists bulbs and edits one bulb's settings. init loads the bulb list and the
 * full color catalogue in parallel. fillDeviceDetails publishes the chosen bulb and loads the
 * colors offered for it, merging in its current incoming-call color found in the cached catalogue.
 * The setters change a private working instance, which testFlashLight and save send out. A
 * successful save reloads the list. The merge only works if the catalogue request has finished
 * before the per-bulb colors arrive.
 */
package ua.draverio.purplevrsnewdesign.ui.bulb

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetAvailableLightColorsUseCase
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetBulbsUseCase
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetLightColorsUseCase
import ua.draverio.purplevrsnewdesign.usecase.popLight.SaveBulbSettingsUseCase
import ua.draverio.purplevrsnewdesign.usecase.popLight.TestFlashLightUseCase
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersCompletable
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersSingle
import ua.draverio.purplevrsnewdesign.utils.accept
import us.dorvobex.core.network.model.BulbColor
import us.dorvobex.core.network.model.BulbUserConfig
import us.dorvobex.core.util.Logger

class PopLightDeviceListViewModel @Inject constructor(
    private val getBulbsUseCase: GetBulbsUseCase,
    private val testFlashLightUseCase: TestFlashLightUseCase,
    private val getLightColorsUseCase: GetLightColorsUseCase,
    private val getAvailableLightColorsUseCase: GetAvailableLightColorsUseCase,
    private val saveBulbSettingsUseCase: SaveBulbSettingsUseCase
) : BaseViewModel() {

    companion object {
        const val TAG = "PopLightDeviceListVM"
    }

    /**
     * Working instance being edited. It is null until setDevice or fillDeviceDetails runs, and
     * while it is null every setter, testFlashLight and save do nothing.
     */
    private var device: BulbUserConfig? = null

    var deviceDetails: MutableLiveData<BulbUserConfig> = MutableLiveData()

    var progress: MutableLiveData<Boolean> = MutableLiveData()
    var bulbs: MutableLiveData<List<BulbUserConfig>> = MutableLiveData()

    var colors: MutableLiveData<List<BulbColor>> = MutableLiveData()
    /**
     * Stays empty until getAvailableColors succeeds, and stays empty if that request fails.
     */
    var allColors: List<BulbColor> = listOf()

    /**
     * The two requests are started independently, with no ordering between their results.
     */
    fun init() {
        requestBulbsList()
        getAvailableColors()
    }

    private fun getAvailableColors() {
        disposable.add(
            getLightColorsUseCase.execute()
                .compose(applySchedulersSingle())
                .subscribe(
                    {
                        allColors = it
                        Logger.i(TAG, "getLightColorsUseCase: success : $it")
                    },
                    {
                        Logger.e(TAG, "getLightColorsUseCase: ", it)
                    }
                )
        )
    }

    fun setDevice(data: BulbUserConfig) {
        // Setters later modify this newly constructed object rather than the data reference passed
        // in.
        device = BulbUserConfig(data)
    }

    fun fillDeviceDetails(data: BulbUserConfig) {
        deviceDetails.accept(data)
        // deviceDetails gets the passed object, while edits go to the new instance held in device.
        device = BulbUserConfig(data)

        Logger.i(
            TAG,
            "setDeviceInfo: \n" +
                    "id: ${data.bulbId}\n" +
                    "FriendlyName: ${data.friendlyName}" +
                    "\n" +
                    "color: ${data.color}" +
                    "\n" +
                    "status color: ${data.currentStatus?.color}" +
                    "\n" +
                    "brightns: ${data.brightness}" +
                    "\n" +
                    "status br: ${data.currentStatus?.brightness}"
        )
        // Throws if bulbId is null, before any request is made.
        disposable.add(
            getAvailableLightColorsUseCase.executeWithBulbID(data.bulbId!!)
                .compose(applySchedulersSingle())
                .subscribe(
                    {
                        // The device's own color is added to the available ones so it stays selectable
                        val color = allColors.firstOrNull { it.hex == device!!.color }
                        val colorsList = ArrayList<BulbColor>()
                        colorsList.addAll(it)
                        color?.also { color -> colorsList.add(color) }
                        // Example: available IDs 1 and 4 plus the matched color with ID 2 give 1,
                        // 2, 4. If the matched color is already among the available ones, it
                        // appears twice.
                        colorsList.sortBy { it.colorID }
                        Logger.i(
                            TAG,
                            "accept colors: $colorsList"
                        )
                        colors.accept(colorsList)
                    },
                    {
                        Logger.e(
                            TAG,
                            "getAvailableLightColorsUseCase: ",
                            it
                        )
                    }
                )
        )
    }

    fun updateFriendlyName(friendlyName: String) {
        device?.friendlyName = friendlyName
    }

    fun setState(value: Boolean) {
        // Has no effect when currentStatus is null.
        device?.currentStatus?.isOn = value
    }

    /**
     * Room brightness is written to both currentStatus and staticBrightness. toInt truncates
     * values outside the Int range.
     */
    fun setBrightness(value: Long) {
        device?.currentStatus?.brightness = value
        device?.staticBrightness = value.toInt()
    }

    /**
     * Incoming-call brightness lives in a separate field from room brightness.
     */
    fun setIncomingCallBrightness(value: Int) {
        device?.brightness = value
    }

    /**
     * Room color is mirrored into currentStatus and staticColor, in the same way as brightness.
     */
    fun setRoomLightColor(color: String) {
        device?.currentStatus?.color = color
        device?.staticColor = color
    }

    /**
     * This is the field fillDeviceDetails matches against allColors by hex.
     */
    fun setIncomingCallColor(color: String) {
        device?.color = color
    }

    /**
     * Sends the current unsaved edits. The outcome is only logged and not exposed to the UI.
     */
    fun testFlashLight() {
        device?.let {
            disposable.add(
                testFlashLightUseCase.execute(it)
                    .compose(applySchedulersCompletable())
                    .subscribe(
                        {
                            Logger.i(TAG, "testFlashLightUseCase: success")
                        },
                        {
                            Logger.e(TAG, "testFlashLightUseCase: ", it)
                        }
                    )
            )
        }
    }

    fun save() {
        device?.let {
            // Paired with the decrement in doAfterTerminate, so the idling counter returns to its
            // previous value on both success and error.
            EspressoIdlingResource.incrementWithMessage("save start")
            progress.postValue(true)
            disposable.add(
                saveBulbSettingsUseCase.execute(it)
                    .doAfterTerminate {
                        EspressoIdlingResource.decrementWithMessage("save end")
                    }
                    .compose(applySchedulersCompletable())
                    .doOnEvent {
                        progress.postValue(false)
                    }
                    .subscribe(
                        {
                            Logger.i(TAG, "saveBulbSettingsUseCase: success")

                            // Reloading turns progress back on until the fresh list arrives.
                            requestBulbsList()
                        },
                        {
                            Logger.e(TAG, "saveBulbSettingsUseCase: ", it)
                        }
                    )
            )
        }
    }

    private fun requestBulbsList() {
        progress.postValue(true)
        EspressoIdlingResource.incrementWithMessage("requestBulbsList start")

        // The subscription is added to disposable, so if it is disposed before terminating, the
        // doAfterTerminate decrement does not run.
        disposable.add(
            getBulbsUseCase.execute()
                .subscribeOn(Schedulers.io())
                .doAfterTerminate {
                    EspressoIdlingResource.decrementWithMessage("requestBulbsList end")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        progress.postValue(false)
                        bulbs.postValue(it)
                        Logger.i(TAG, "getBulbsUseCase: success : $it")
                    },
                    {
                        // On failure the list is replaced with an empty one rather than keeping
                        // stale data.
                        bulbs.postValue(ArrayList())

                        progress.postValue(false)

                        Logger.e(TAG, "requestBulbsList: ", it)
                    }
                )
        )
    }
}
