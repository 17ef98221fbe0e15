/*
 * Base for use cases that build an Observable with no input. execute calls create anew each time
 * and, unless skipSchedulers is true, subscribes on the worker scheduler and delivers on the
 * result scheduler.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler

abstract class SimpleUseCase<Output>(
        private val workerScheduler: Scheduler,
        private val resultScheduler: Scheduler
) {
    fun execute(skipSchedulers: Boolean = false): Observable<Output> {
        val observable = create()
        if (!skipSchedulers) {
            return observable.subscribeOn(workerScheduler).observeOn(resultScheduler)
        }
        return observable
    }

    protected abstract fun create(): Observable<Output>
}
