/*
 * Keeps contacts synced as a started Android service: creation injects the presenter and starts
 * polling, each start request adds an immediate sync, and destruction passes cleanup to the
 * presenter.
 */
package ua.draverio.purplevrsnewdesign.services.contactsUpdater;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class ContactsUpdaterService extends Service {

    public static final String FORCE_UPDATE = "ua.draverio.purplevrsnewdesign.services.contactsUpdater.FORCE_UPDATE";
    @Inject
    ContactsUpdaterPresenter mPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must precede the presenter call below, since mPresenter stays null until injection.
        AndroidInjection.inject(this);
        mPresenter.updateData();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mPresenter.forceUpdateData();
        // START_STICKY has the system restart a killed service; the intent, then possibly null, is
        // unused.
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
