/*
 * Tracks whether the whole app process is in the foreground or background by observing
 * ProcessLifecycleOwner and pushing each change into two subjects. appState replays the latest
 * state to new subscribers, starting from Background; appStatePublishSubject delivers only changes
 * that happen after subscription.
 */
package ua.draverio.purplevrsnewdesign.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import us.dorvobex.core.util.Logger

/**
 * application foreground and background state holder
 */
class AppStateHolder @Inject constructor() {
    companion object {
        const val TAG = "AppStateHolder"
    }

    enum class State {
        Background,
        Foreground
    }

    /**
     * Declared before init so it exists if addObserver immediately replays ON_START when the
     * process is already started.
     */
    private val appStateSubject: BehaviorSubject<State> = BehaviorSubject.createDefault(State.Background)

    /**
     * used for watching application state like if user put app on/off background
     */
    val appState: Observable<State>
        get() = appStateSubject

    val appStatePublishSubject: PublishSubject<State> = PublishSubject.create()


    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onEnterForeground() {
                Logger.i(TAG, "start: ")
                appStatePublishSubject.onNext(State.Foreground)
                // The publish subject is notified first, so its subscribers see the change before
                // appState subscribers do.
                appStateSubject.onNext(State.Foreground)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onEnterBackground() {
                Logger.i(TAG, "stop: ")
                appStatePublishSubject.onNext(State.Background)
                appStateSubject.onNext(State.Background)
            }
        })
        Logger.i(TAG, "init() added observer! ")
    }
}
