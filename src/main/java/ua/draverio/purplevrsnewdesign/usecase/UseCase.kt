/*
 * Base for use cases: subclasses build an Observable in create, and execute optionally adds the
 * two schedulers.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler

abstract class UseCase<in Input, Output>
constructor(
        private val workerScheduler: Scheduler,
        private val resultScheduler: Scheduler) {

    fun execute(input: Input, skipSchedulers: Boolean = false): Observable<Output> {
        var observable = create(input)

        // skipSchedulers leaves threading to the caller; otherwise work subscribes on the worker
        // scheduler and results arrive on the result scheduler.
        if (!skipSchedulers)
            observable = observable.subscribeOn(workerScheduler)
                .observeOn(resultScheduler)

        return observable
    }

    protected abstract fun create(input: Input): Observable<Output>

}
