/*
 * Handles incoming-call hooks, and only onIncomingCall does any work: on subscription it starts
 * config.incomingActivityClass in a new task, with the call extras copied into the intent. The
 * acceptance check always emits a failed Result, extras preparation throws, and the accept and
 * missed callbacks do nothing.
 */
package us.dorvobex.core.apiImpl

import android.content.Context
import android.content.Intent
import android.os.Bundle

import io.reactivex.Completable
import io.reactivex.Single

import us.dorvobex.core.api.IIncomingCallHandler
import us.dorvobex.core.models.GeneralConfig

class DefaultIncomingCallHandler(private val config: GeneralConfig) : IIncomingCallHandler {
  override fun canAcceptIncomingCall(extras: Bundle?): Single<Result<Boolean>> {
    return Single.just(Result.failure(UnsupportedOperationException("Not implemented")))
  }

  override fun prepareExtrasForIncomingCall(extras: Bundle?): Bundle? {
    throw UnsupportedOperationException("Not implemented")
  }

  override fun onIncomingCall(appContext: Context, extras: Bundle?): Completable {
    return Completable.defer {
      Completable.fromAction {
        val launchAppIntent = Intent(appContext, config.incomingActivityClass).apply {
          // Extras must be non-null; a null Bundle throws inside fromAction, and the Completable
          // reports it as an error.
          putExtras(extras!!)
          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        appContext.startActivity(launchAppIntent)
      }
    }
  }

  override fun onAcceptIncomingCall(appContext: Context, extras: Bundle?) {

  }

  override fun onMissedIncomingCall(appContext: Context, extras: Bundle?) {

  }
}
