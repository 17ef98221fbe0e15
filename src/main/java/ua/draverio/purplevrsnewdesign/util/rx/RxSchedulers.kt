/*
 * Three transformers, one per Rx type, each apply the same pair of schedulers. Pass the one that
 * matches the stream to compose.
 */
package ua.draverio.purplevrsnewdesign.util.rx

import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Work runs on the io scheduler, results come back on the main thread.
 */
fun applySchedulersCompletable(): CompletableTransformer = CompletableTransformer {
    it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * Generic so the stream keeps its item type; each call builds a new transformer.
 */
fun <T> applySchedulersObservable(): ObservableTransformer<T, T> = ObservableTransformer {
    it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> applySchedulersSingle(): SingleTransformer<T, T> = SingleTransformer {
    it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
