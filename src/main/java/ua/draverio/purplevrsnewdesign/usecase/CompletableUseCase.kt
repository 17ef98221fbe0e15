/*
 * Base class for work that only completes or fails. Subclasses build the Completable in create.
 * execute then subscribes on the worker scheduler and delivers completion on the result scheduler.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Scheduler

abstract class CompletableUseCase<in Input>(
    private val workerScheduler: Scheduler,
    private val resultScheduler: Scheduler) {

    fun execute(input: Input, skipSchedulers: Boolean = false): Completable {
        return create(input)
            .let {
                // Накладываем потоки
                if (!skipSchedulers) {
                    it.subscribeOn(workerScheduler)
                        .observeOn(resultScheduler)
                } else {
                    it
                }
            }
        }

    protected abstract fun create(input: Input): Completable
    }
