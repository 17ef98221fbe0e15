/*
 * Drives a repeating outgoing-call loop from a text file on external storage, which holds a
 * colon-separated line of number, duration, interval and an optional count. init reads the file on
 * an IO thread, merges it with a JSON copy kept in shared preferences so a run can resume, and
 * pushes the result into configState. Each configState change schedules a StartCall on callState,
 * which invokes callStarter with the number. The caller must then report CallDisconnected or
 * CallError through changeCallState, which either decrements and persists the remaining count or
 * stops the loop.
 */
package ua.draverio.purplevrsnewdesign.tools

import android.os.Environment
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import us.dorvobex.core.common.SharedPreferencesUtils
import us.dorvobex.core.util.DeviceUtil
import us.dorvobex.core.util.Logger

class AutoCaller @Inject constructor(
        private val prefUtils: SharedPreferencesUtils,
        private val gson: Gson
) {

    private val TAG = AutoCaller::class.java.simpleName

    /**
     * Receives the number to dial. init sets it before making the subscription that calls it.
     */
    lateinit var callStarter: (String) -> Unit

    /**
     * Holds the three subscriptions made by init. stop and reset clear it, which also ends any
     * pending interval timer.
     */
    val disposables = CompositeDisposable()

    /**
     * Path of the control file. Its existence alone decides whether init does anything.
     */
    private val AUTO_CALLER_PATH = Environment.getExternalStorageDirectory().path + "/autocaller"

    /**
     * Starts as Uninitialized. stop pushes Stopped and then Uninitialized, so init may run again
     * after stop.
     */
    var state: BehaviorSubject<State.AutoCallerState> = BehaviorSubject.createDefault(State.AutoCallerState.Uninitialized)
    var callState: BehaviorSubject<State.CallState> = BehaviorSubject.createDefault(State.CallState.Idle)
    /**
     * Holds the mutable Config. The CallDisconnected handler edits this same instance and re-emits
     * it.
     */
    var configState: BehaviorSubject<State.Config> = BehaviorSubject.createDefault(State.Config())

    fun init(callStarter: (String) -> Unit) {
        // Only Uninitialized gets past this check, so a second init cannot add a second set of
        // subscriptions while a run is active.
        if (state.value == State.AutoCallerState.Running || state.value == State.AutoCallerState.Stopped) {
            Logger.d(TAG, "init state: ${state.value}")
            return
        }
        if (!isNeedToStart()) {
            Logger.d(TAG, "init not needed")
            return
        }

        this.callStarter = callStarter

        initAutoCaller()
        initChain()
        initCallState()
    }

    private fun isNeedToStart(): Boolean {
        return File(AUTO_CALLER_PATH).exists()
    }

    private fun initCallState() {
        // Because of distinctUntilChanged, a StartCall repeated with no other state in between is
        // dropped. The next call therefore starts only after the caller has reported a different
        // state, such as CallDisconnected. observeOn trampoline adds no thread hop, so callStarter
        // runs on whichever thread emitted StartCall.
        disposables.add(callState.toSerialized()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline())
                .distinctUntilChanged()
                .subscribe(
                        { newState ->
                            Logger.d(TAG, "callState changed: $newState")
                            when (newState) {
                                State.CallState.StartCall -> configState.value?.let {
                                    Logger.d(TAG, "callState StartCall: ${it.callCount}")
                                    callStarter(it.number)
                                }
                                State.CallState.CallDisconnected -> configState.value?.let {
                                    Logger.d(TAG, "callState CallDisconnected: ${it.callCount}")
                                    // Mutates the shared Config in place, then re-emits it so
                                    // initChain schedules the next call and the new count is saved
                                    // for resume. In infinite mode the count starts at -1 and
                                    // keeps falling below it.
                                    it.callCount = it.callCount - 1
                                    configState.onNext(it)
                                    prefUtils.setString(CONFIG_STATE_KEY, gson.toJson(it))
                                    // Example: a count of 3 gives callCount 2, 1 and then 0 after
                                    // each disconnect. At 0 the saved copy is cleared and the loop
                                    // stops 5 seconds later. The initialCount check keeps infinite
                                    // mode from stopping here.
                                    if (it.callCount == 0 && it.initialCount != -1) {
                                        prefUtils.setString(CONFIG_STATE_KEY, null)
                                        Single.timer(5, TimeUnit.SECONDS)
                                                .subscribe({ stop() }, { })
                                    }
                                }
                                // An error ends the run and drops the saved progress, so the next
                                // init starts from the file's full count.
                                State.CallState.CallError -> {
                                    prefUtils.setString(CONFIG_STATE_KEY, null)
                                    stop()
                                }
                                else -> {}
                            }
                        },
                        { }))
    }


    private fun initChain() {
        // Reacts to each config emission. The default Config pushed by stop has inited false and
        // is filtered out, and so is a finished count of 0.
        disposables.add(configState.toSerialized()
                .filter { it.inited }
                .filter { it.callCount > 0 || it.initialCount == -1 }
                .flatMap {
                    // The first call starts immediately, the following ones after the interval
                    if (it.initialCount != -1 && it.callCount == it.initialCount) {
                        Observable.just(it)
                    } else {
                        // Later calls wait interval seconds, and so does every call in infinite
                        // mode, including the first, because initialCount -1 fails the check
                        // above.
                        Observable.timer(it.interval, TimeUnit.SECONDS)
                                .map { it }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline())
                .subscribe({
                    callState.onNext(State.CallState.StartCall)
                }, {

                }))
    }

    private fun initAutoCaller() {
        // Subscribing replays the BehaviorSubject's current Uninitialized value, which triggers
        // initConfig on an IO thread. firstOrError then takes the single Running result and ends
        // this chain.
        disposables.add(state.toSerialized()
                .flatMap {
                    when (it) {
                        State.AutoCallerState.Uninitialized -> {
                            initConfig()
                                    .map { Pair(State.AutoCallerState.Running, it) }
                                    .toObservable()
                        }
                        else -> throw IllegalStateException("Already inited")
                    }
                }
                .filter { it.first == State.AutoCallerState.Running }
                .map { it.second }
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline())
                .subscribe({
                    // Marks the run as Running first, then hands the config to initChain, which
                    // starts the first call.
                    state.onNext(State.AutoCallerState.Running)
                    configState.onNext(it)
                },
                        {
                            // Any failure, such as a missing file or a malformed line, stops the
                            // run.
                            Logger.i(TAG, "initAutoCaller: error: ${it.message}")
                            stop()
                        }
                ))
    }

    /**
     * Builds the config from the file, then prefers the saved copy when it describes the same run,
     * so an interrupted run resumes with its remaining callCount.
     */
    private fun initConfig(): Single<State.Config> {
        return Single.defer {
            Single.fromCallable {
                Logger.d(TAG, "initConfig: file: $AUTO_CALLER_PATH")
                if (File(AUTO_CALLER_PATH).exists()) {
                    Logger.d(TAG, "init: file exists")
                    return@fromCallable readInitFile()
                } else {
                    Logger.d(TAG, "init: file not exists")
                    throw IllegalStateException("init: file not exists")
                }
            }
        }
                .flatMap { configFromInitFile ->
                    Single.fromCallable {
                        val cachedConfig = prefUtils.getString(CONFIG_STATE_KEY, null)
                        if (cachedConfig != null) {
                            Logger.d(TAG, "init: cachedConfig exists: $cachedConfig")
                            val config = gson.fromJson(cachedConfig, State.Config::class.java)
                            // All four settings from the file must match. callCount and inited are
                            // not compared because they hold progress. A mismatch discards the
                            // saved copy and restarts from the file.
                            if (configFromInitFile.initialCount == config.initialCount &&
                                    configFromInitFile.number == config.number &&
                                    configFromInitFile.interval == config.interval &&
                                    configFromInitFile.callDuration == config.callDuration) {
                                return@fromCallable config
                            } else {
                                Logger.d(TAG, "init: cachedConfig exists but it should be invalidate!!!")
                                prefUtils.setString(CONFIG_STATE_KEY, null)
                                return@fromCallable configFromInitFile
                            }
                        } else {
                            return@fromCallable configFromInitFile
                        }
                    }
                }
    }

    /**
     * Entry point for the caller to report call progress. CallDisconnected and CallError drive the
     * loop, while Idle and CallConnected are only logged.
     */
    fun changeCallState(state: State.CallState) {
        Logger.i(TAG, "changeCallState: $state")
        callState.onNext(state)
    }

    /**
     * Throws if the line has fewer than three fields or a non-numeric value. initAutoCaller
     * catches the error and stops.
     */
    private fun readInitFile(): State.Config {
        Logger.i(TAG, "readInitFile")
        val fileOutput = DeviceUtil.readFile(File(AUTO_CALLER_PATH))

        Logger.i(TAG, "init file content: $fileOutput")
        // Format: number:duration:interval[:count]
        val pars = fileOutput.trim().split(":")

        val name = pars[0]
        val duration = pars[1].toInt()
        val interval = pars[2].toInt()
        // Example: number:30:60:3 gives callDuration 30, interval 60 and count 3, while
        // number:30:60 gives INFINITE, which is -1.
        val count = if (pars.size == 4) pars[3].toInt() else State.Config.INFINITE

        Logger.d(TAG, "pars successful")
        return State.Config(interval.toLong(), duration.toLong(), name, count, inited = true)
    }

    /**
     * Keeps the saved progress, unlike reset, so a later init resumes where this run stopped.
     * Clearing disposables first keeps the emissions below from reaching the old subscriptions.
     */
    fun stop() {
        Logger.d(TAG, "stop()")
        disposables.clear()
        configState.onNext(State.Config())
        callState.onNext(State.CallState.Idle)
        // Stopped is emitted only briefly. The final Uninitialized lets init pass its guard again.
        state.onNext(State.AutoCallerState.Stopped)
        state.onNext(State.AutoCallerState.Uninitialized)
    }

    /**
     * Works like stop but also deletes the saved progress, so the next init starts from the file's
     * full count.
     */
    fun reset() {
        Logger.d(TAG, "reset()")
        prefUtils.setString(CONFIG_STATE_KEY, null)
        disposables.clear()
        configState.onNext(State.Config())
        callState.onNext(State.CallState.Idle)
        state.onNext(State.AutoCallerState.Stopped)
        state.onNext(State.AutoCallerState.Uninitialized)
    }

    sealed class State {
        enum class AutoCallerState {
            Uninitialized,
            Running,
            Stopped
        }
        enum class CallState {
            Idle,
            StartCall,
            CallConnected,
            CallDisconnected,
            CallError
        }

        /**
         * callCount defaults to initialCount, and an initialCount of -1 means no limit. A default
         * Config has inited false, which initChain ignores.
         */
        data class Config(var interval: Long = -1,
                          var callDuration: Long = -1,
                          var number: String = "",
                          var initialCount: Int = -1,
                          var callCount: Int = initialCount,
                          var inited: Boolean = false) {
            companion object {
                const val INFINITE = -1
            }
        }
    }

    companion object {
        const val CONFIG_STATE_KEY = "CONFIG_STATE_KEY"
    }
}
