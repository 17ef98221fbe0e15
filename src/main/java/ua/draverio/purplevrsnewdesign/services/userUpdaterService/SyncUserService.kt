/*
 * Starts the timed user sync once when created, runs an extra one-off sync on each start command,
 * and releases the presenter on destroy.
 */
package ua.draverio.purplevrsnewdesign.services.userUpdaterService

import android.app.Service
import android.content.Intent
import android.os.IBinder

import dagger.android.AndroidInjection

import javax.inject.Inject

class SyncUserService: Service() {

    @Inject
    lateinit var presenter: SyncUserPresenter

    override fun onCreate() {
        super.onCreate()
        // Must run before presenter is touched, or the lateinit access throws.
        AndroidInjection.inject(this)
        presenter.updateData()
    }
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        presenter.forceUpdateData()
        // A sticky restart may pass a null intent, which is unused here.
        return START_STICKY
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
