/*
 * Drives the greeting screen by loading the current user's greeting through the use cases on an IO
 * thread and posting Action objects to the action live data on the main thread. The first
 * non-empty greeting is posted for playback at once, and later loads are delayed by 15 seconds.
 * Resetting sets isFirstPlay back to true before reloading, so the new greeting plays immediately.
 * prepareGreetingWrite turns the user and default call options into a service CallInfo. Every
 * subscription is added to the inherited disposable, and errors are only printed.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.greeting

import android.net.Uri
import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.model.CallInfo
import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetDefaultCallOptionsUseCase
import ua.draverio.purplevrsnewdesign.usecase.greeting.ReloadResetGreetingMessageUseCase
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent
import us.dorvobex.core.models.CallDirection
import us.dorvobex.core.models.CallType

class GreetingViewModel @Inject constructor(
    private val getDefaultCallOptionsUseCase: GetDefaultCallOptionsUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val reloadResetGreetingMessageUseCase: ReloadResetGreetingMessageUseCase
) : BaseViewModel() {

    /**
     * Stays true until the first non-empty greeting is posted, and decides between immediate and
     * delayed playback.
     */
    private var isFirstPlay = true
    val action: MutableLiveData<Action> = SingleLiveEvent<Action>()

    fun requestCurrentMessage() {
        disposable.add(getCurrentUserUseCase.execute()
            .flatMapSingle { reloadResetGreetingMessageUseCase.reloadMessage(it.component3()!!) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // TextUtils.isEmpty covers both null and "", and either case posts
                // ShowNoGreetingError without changing isFirstPlay.
                if (!TextUtils.isEmpty(it.welcomeMessagePath)) {
                    if (isFirstPlay) {
                        isFirstPlay = false
                        action.value = StartPlay(Uri.parse(it.welcomeMessagePath))
                    } else {
                        startDelayedPlay(Uri.parse(it.welcomeMessagePath))
                    }
                } else {
                    action.value = ShowNoGreetingError()
                }
            }) { it.printStackTrace() })
    }

    /**
     * Emits the uri after 15 seconds. Disposing the shared disposable before then drops the
     * pending StartPlay.
     */
    private fun startDelayedPlay(uri: Uri) {
        disposable.add(Single.just(uri)
            .delay(15, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ action.value = StartPlay(it) }) { it.printStackTrace() })
    }

    /**
     * Resets the stored greeting, then reloads it with isFirstPlay true, so the reloaded greeting
     * posts StartPlay with no delay.
     */
    fun resetWelcomeMessage() {
        disposable.add(getCurrentUserUseCase.execute()
            .flatMap { reloadResetGreetingMessageUseCase.resetMessage(it.component3()!!) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isFirstPlay = true
                requestCurrentMessage()
            }) { it.printStackTrace() })
    }

    fun prepareGreetingWrite() {
        // Marks the app busy for Espresso with this label before the asynchronous work starts.
        EspressoIdlingResource.incrementWithMessage("Change Greeting")
        disposable.add(prepareCallToChangeGreeting().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callInfo ->
                action.value = StartGreetingWrite(callInfo)
            }) { it.printStackTrace() })
    }

    /**
     * Pairs the user with their default call options and keeps only the first pair. firstOrError
     * fails if the stream completes with no user.
     */
    private fun prepareCallToChangeGreeting(): Single<CallInfo> {
        return getCurrentUserUseCase.execute(true)
            .flatMap { user ->
                getDefaultCallOptionsUseCase.execute(user, true).map {
                    Pair.create(user, it)
                }
            }
            .firstOrError()
            .map {
                // An outgoing service call aimed at the current user's own id, carrying the
                // default options.
                CallInfo(-1, CallDirection.Outgoing, "108").apply {
                    callType = CallType.SERVICE_CALL
                    destinationUserId = it.first.id
                    callOptions = it.second
                }
            }
    }
}
