/*
 * Adds a log() operator to the RxJava Single, Maybe, Completable, Observable and Flowable types.
 * Each one writes subscribe, terminal-event and dispose or cancel lines through Logger.d, under a
 * tag built once by tag().
 */
package ua.draverio.purplevrsnewdesign.util.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import us.dorvobex.core.util.Logger

/**
 * Logs a finished event: success value, error or completion.
 */
inline fun <T> printEvent(tag: String, message: String, success: T?, error: Throwable?) =
  if (success == null && error == null)
    /**
     * Both being null means completion with no value, which in practice is a Maybe that completes
     * empty.
     */
    Logger.d(tag, "$message Complete")
  else if (success != null)
    Logger.d(tag, "$message Success $success")
  else if (error != null)
    Logger.d(tag, "$message Error $error")
  else -1

/**
 * Completable carries no value, so a null error means it completed.
 */
inline fun printEvent(tag: String, message: String, error: Throwable?) =
  if (error != null)
    Logger.d(tag, "$message Error $error")
  else
    Logger.d(tag, "$message Complete")

/**
 * Produces a tag for use in logs.
 * File name, function name and line number.
 */
inline fun tag(): String =
  Thread.currentThread().stackTrace.first {
      it.fileName.endsWith(".kt")
  }.let {
      "${it.fileName.removeSuffix(".kt")}::${it.methodName}:${it.lineNumber}"
  }

/**
 * Logs operators in a pipeline.
 */

inline fun <reified T : Any> Single<T>.log(message: String = ""): Single<T> {
  // The tag is computed once, when the operator is attached, not on each event.
  val tag = tag()

  return this
        .doOnEvent { t: T?, error: Throwable? -> printEvent(tag, message, t, error) }
        .doOnSubscribe { Logger.d(tag, "Subscribe") }
        .doOnDispose { Logger.d(tag, "Dispose") }
}

inline fun <reified T : Any> Maybe<T>.log(message: String = ""): Maybe<T> {
  val tag = tag()

  return this
        .doOnEvent { t: T?, error: Throwable? -> printEvent(tag, message, t, error) }
        .doOnSubscribe { Logger.d(tag, "$message Subscribe") }
        .doOnDispose { Logger.d(tag, "$message Dispose") }
}

fun Completable.log(message: String = ""): Completable {
  val tag = tag()

  return this
        .doOnEvent { error: Throwable? -> printEvent(tag, message, error) }
        .doOnSubscribe { Logger.d(tag, "$message Subscribe") }
        .doOnDispose { Logger.d(tag, "$message Dispose") }
}

inline fun <reified T : Any> Observable<T>.log(message: String = ""): Observable<T> {
  val tag = tag()

  // Each Notification prints as its next value, its error or its completion.
  return this
        .doOnEach { notification -> Logger.d(tag, "$message Each $notification") }
        .doOnSubscribe { Logger.d(tag, "$message Subscribe") }
        .doOnDispose { Logger.d(tag, "$message Dispose") }
}

inline fun <reified T : Any> Flowable<T>.log(message: String = ""): Flowable<T> {
  val tag = tag()

  // Flowable subscriptions are cancelled rather than disposed, so doOnCancel takes the place of
  // doOnDispose.
  return this
        .doOnEach { notification -> Logger.d(tag, "$message Each $notification") }
        .doOnSubscribe { Logger.d(tag, "$message Subscribe") }
        .doOnCancel { Logger.d(tag, "$message Cancel") }
}
