package ua.draverio.purplevrsnewdesign.ui.callscreen

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ua.draverio.purplevrsnewdesign.model.ReportHolder
import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase
import ua.draverio.purplevrsnewdesign.usecase.SubmitReportUseCase
import us.dorvobex.core.util.DeviceUtil
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NumberUtil

class CallViewModel(
    private val app: Application,
    private val domain: CallDomain,
    private val getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase,
    private val submitReportUseCase: SubmitReportUseCase
) : BaseViewModel() {

    private var _state: MutableLiveData<State> = MutableLiveData()
    private var _actions: MutableLiveData<Action> = MutableLiveData()
    var currentReportHolder: ReportHolder = ReportHolder()
    val state: LiveData<State> = _state

    open class Action
    class ShowSubmitReportError:Action()
    class ReqestScreenshotAction:Action()

    enum class Position(var type: Int) {
        BottomLeft(0),
        TopLeft(1),
        MiddleTop(2),
        TopRight(3),
        BottomRight(4),
        MiddleBottom(5),
        Half(6),
        OnlyRemote(7)
    }

    companion object

    fun startIssueReport(comment:String,addScreenshot:Boolean) {
        disposable.add(submitReportUseCase.startReport()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reportId ->
                currentReportHolder = ReportHolder()
                currentReportHolder.reportId = reportId
                currentReportHolder.comment = comment
                currentReportHolder.attachScreenshot = addScreenshot
                // With a screenshot the report is submitted only after addScreenshot completes;
                // without one it is submitted at once.
                if (currentReportHolder.attachScreenshot){
                    _actions.value = ReqestScreenshotAction()
                }else{
                    submitIssueReport(currentReportHolder)
                }
            }, { e -> e.printStackTrace() }))
    }

    private fun submitIssueReport(currentReportHolder: ReportHolder) {
        // A null comment is sent as an empty string.
        disposable.add(submitReportUseCase.submitReport(currentReportHolder.reportId, currentReportHolder.comment?:"", DeviceUtil.getDeviceId(app))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Logger.i("Call.VM","submitIssueReport success") }, { e -> e.printStackTrace() }))
    }

    fun addScreenshot(resultCode:Int, intent:Intent?) {
        if (intent != null) {
            // The 3-second timer delays the upload, so the screenshot is attached only after this
            // pause; reportId is read when the timer fires, so a report started in the meantime
            // gets the screenshot instead.
            disposable.add(Single.timer(3, TimeUnit.SECONDS)
                .flatMapCompletable { submitReportUseCase.addScreenshot(currentReportHolder.reportId,resultCode,intent)  }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ submitIssueReport(currentReportHolder)}, { e -> e.printStackTrace() }))
        } else {
            // A null intent means no screenshot data came back, so the report is never submitted
            // and an error is shown instead.
            _actions.postValue(ShowSubmitReportError())
        }
    }

    private fun showContactNumberOrName() {
        EspressoIdlingResource.incrementWithMessage("show contact number or name")
        val number = domain.callInfo.number
        // The formatted number is shown first so the screen has a label while the name lookup
        // runs.
        _state.value = _state.value?.copy(contactFirstName = NumberUtil.getFormattedPhoneNumber(number))
        disposable.add(getCurrentEnvironmentUseCase.execute()
            .flatMapSingle { environment -> ContactNameLookup.invoke(environment, number) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                // Runs on success and on error, so the idling counter always returns to balance.
                EspressoIdlingResource.decrementWithMessage("After show contact number or name")
            }
            .subscribe({
                contactFirstName ->
                _state.value =  _state.value?.copy(contactFirstName = contactFirstName)
                Logger.i("GetContactNameUseCase", "showContactNumberOrName: $contactFirstName")
            }, { throwable ->
            _state.value =  _state.value?.copy(contactFirstName = number)
            throwable.printStackTrace()
            }))
    }

    private fun processPosition(i: Int) {
        // An unknown type code falls back to BottomLeft rather than leaving the position
        // unchanged.
        val position = Position.values().find { position ->   position.type == i } ?: Position.BottomLeft
        _state.value = _state.value?.copy(position = position)
    }
}
