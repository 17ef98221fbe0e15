/*
 * Base for use cases that take no input: subclasses build the work in create, and execute calls
 * create on every invocation and moves it onto the worker and result schedulers.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Scheduler

abstract class ActionUseCase(
    private val workerScheduler: Scheduler,
    private val resultScheduler: Scheduler
) {

    public fun execute(skipSchedulers: Boolean = false): Completable {
        var completable = create()
        // With skipSchedulers true the Completable is returned bare, so it subscribes and signals
        // on the caller's thread.
        if (!skipSchedulers) {
            completable = completable
                .subscribeOn(workerScheduler)
                .observeOn(resultScheduler)
        }
        return completable
    }

    protected abstract fun create(): Completable
}
