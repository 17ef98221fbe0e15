package ua.draverio.purplevrsnewdesign.services.contactsUpdater;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ua.draverio.purplevrsnewdesign.core.BasePresenter;

public class ContactsUpdaterPresenter extends BasePresenter {

    public static final int UPDATE_INTERVAL = 5;
    private final ContactsUpdaterDomain contactsUpdaterDomain;

    @Inject
    ContactsUpdaterPresenter(ContactsUpdaterDomain contactsUpdaterDomain) {
        this.contactsUpdaterDomain = contactsUpdaterDomain;
    }

    public void updateData() {
        // The first tick fires after UPDATE_INTERVAL minutes, not immediately; forceUpdateData
        // covers the initial sync. A failed sync is logged and skipped, so polling continues
        // on the next tick.
        addDisposable(Flowable.interval(UPDATE_INTERVAL, TimeUnit.MINUTES)
                .flatMapCompletable(integer -> contactsUpdaterDomain.syncContacts()
                        .doOnError(Throwable::printStackTrace)
                        .onErrorComplete())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        () -> {/* no op */},
                        Throwable::printStackTrace)
        );
    }

    /**
     * Each call adds a new subscription, so overlapping forced syncs can run concurrently.
     */
    public void forceUpdateData() {
        addDisposable(contactsUpdaterDomain.syncContacts()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        () -> {/* no op */},
                        Throwable::printStackTrace)
        );
    }

}
