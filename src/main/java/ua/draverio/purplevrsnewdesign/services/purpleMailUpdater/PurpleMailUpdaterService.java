/*
 * Runs a started-only Android service around an injected PurpleMailUpdaterPresenter: creation
 * calls updateData, every start request calls forceUpdateData, and destruction calls the
 * presenter's onDestroy.
 */
package ua.draverio.purplevrsnewdesign.services.purpleMailUpdater;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class PurpleMailUpdaterService extends Service {

    @Inject
    PurpleMailUpdaterPresenter mPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here, before mPresenter is first used on the next line.
        AndroidInjection.inject(this);
        mPresenter.updateData();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mPresenter.forceUpdateData();
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // unused here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
