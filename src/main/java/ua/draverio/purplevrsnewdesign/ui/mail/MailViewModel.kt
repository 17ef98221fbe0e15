/*
 * Holds the video mail screen's state. init starts two streams. One enqueues a one-off
 * SyncAllUsersMailsWorker, fetches the current user, loads that user's mails and publishes at most
 * MAX_MESSAGES of them to mailList. The other follows the user's settings and publishes
 * videoMailViewType changes to mailListViewType. removeAllMail and setMailsListViewType run their
 * use cases and only log the outcome, every subscription going into the inherited disposable,
 * while videoSelectionState is plain in-memory state changed by selectVideo, lastFocusGreeting and
 * resetLastVideo.
 */
package ua.draverio.purplevrsnewdesign.ui.mail

import androidx.lifecycle.MutableLiveData
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.job.SyncAllUsersMailsWorker
import ua.draverio.purplevrsnewdesign.model.PurpleMailItem
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.ObserveUserSettingsUseCase
import ua.draverio.purplevrsnewdesign.usecase.mail.GetVideoMailsUseCase
import ua.draverio.purplevrsnewdesign.usecase.mail.RemoveAllMailUseCase
import ua.draverio.purplevrsnewdesign.usecase.mail.SetMailsListModeUseCase
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersCompletable
import us.dorvobex.core.util.Logger

class MailViewModel @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val observeUserSettingsUseCase: ObserveUserSettingsUseCase,
    private val getAllMailsUseCase: GetVideoMailsUseCase,
    private val removeAllMailUseCase: RemoveAllMailUseCase,
    private val setMailsListModeUseCase: SetMailsListModeUseCase
) : BaseViewModel() {

    companion object {
        const val TAG = "MailViewModel"
        /**
         * Cap on published mails: with 25 mails loaded, only the first 20 reach mailList.
         */
        const val MAX_MESSAGES = 20
    }

    val mailList = MutableLiveData<List<PurpleMailItem>>()
    val mailListViewType = MutableLiveData<Int>()
    var videoSelectionState = VideoSelectionState()

    /**
     * Must be called before the LiveData fields get values; each call adds another pair of
     * subscriptions.
     */
    fun init() {
        observeViewTypeChange()
        observeList()
    }

    private fun observeList() {
        // Start a sync of all users' mails before loading the current user's list
        disposable.add(Completable.defer {
            // The enqueue runs only on subscription, and the list load waits only for the request
            // to be enqueued, not for the worker to finish.
            Completable.fromAction {
                WorkManager.getInstance().enqueue(OneTimeWorkRequest.from(SyncAllUsersMailsWorker::class.java))
            }
        }.andThen(getCurrentUserUseCase.execute())
            .flatMap { user ->
                getAllMailsUseCase.execute(user)
            }
            .map { mails ->
                if (mails.size > MAX_MESSAGES) {
                    // Keeps indices 0 to 19, the first 20 in the order the use case returned.
                    mails.subList(0, MAX_MESSAGES)
                } else {
                    mails
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mailList.value = it
            }, {
                Logger.e(TAG, "error getAllMailsUseCase:", it)
            }))
    }

    private fun observeViewTypeChange() {
        disposable.add(getCurrentUserUseCase.execute()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { user ->
                observeUserSettingsUseCase.execute(user.id)
                    .distinctUntilChanged { settings1, settings2 -> settings1.videoMailViewType == settings2.videoMailViewType}
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())

            }.subscribe({
                // Runs on an io thread, hence postValue; the check skips posting a type equal to
                // the current value.
                if(mailListViewType.value == null || mailListViewType.value != it.videoMailViewType) {
                    mailListViewType.postValue(it.videoMailViewType)
                }
            }, {
                Logger.e(TAG, "observeUserSettingsUseCase: err", it)
            }))
    }

    fun removeAllMail() {
        disposable.add(removeAllMailUseCase.execute()
            .compose(applySchedulersCompletable())
            .subscribe({
                Logger.i(TAG, "removeAllMailUseCase: success")
            }, {
                Logger.e(TAG, "removeAllMailUseCase: error", it)
            }))
    }

    fun resetLastVideo() {
        videoSelectionState = VideoSelectionState()
    }

    fun lastFocusGreeting() {
        videoSelectionState.itemID = FOCUS_ON_GREETING
        videoSelectionState.position = FOCUS_ON_GREETING
    }

    /**
     * Only persists the mode; mailListViewType changes only if the settings stream later emits the
     * new type.
     */
    fun setMailsListViewType(type: Int) {
        disposable.add(setMailsListModeUseCase.execute(type)
            .compose(applySchedulersCompletable())
            .subscribe({
                Logger.i(TAG, "setMailsListModeUseCase: success")
            }, {
                Logger.e(TAG, "setMailsListModeUseCase: error", it)
            }))
    }

    /**
     * Arguments come as position then itemID, the reverse of the field order.
     */
    fun selectVideo(position: Int, itemID: Int) {
        videoSelectionState.itemID = itemID
        videoSelectionState.position = position
    }
}
