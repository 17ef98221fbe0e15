/*
 * Keeps purple mail current on a timer and on demand. Both updateData and forceUpdateData run
 * internalUpdateData, which picks the users to sync and runs
 * PurpleMailUpdaterDomain.syncRemoteMessages for each on the io scheduler; subscriptions go
 * through addDisposable.
 */
package ua.draverio.purplevrsnewdesign.services.purpleMailUpdater;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ua.draverio.purplevrsnewdesign.core.BasePresenter;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;

public class PurpleMailUpdaterPresenter extends BasePresenter {

    /**
     * Read as seconds by updateData, so the first poll happens 30 seconds after updateData is
     * called.
     */
    private static final int UPDATE_INTERVAL = 30;

    private GetUserListUseCase getUserListUseCase;
    private GetCurrentUserUseCase getCurrentUserUseCase;
    private PurpleMailUpdaterDomain mPurpleMailUpdaterDomain;

    @Inject
    public PurpleMailUpdaterPresenter(GetUserListUseCase getUserListUseCase,
                                      GetCurrentUserUseCase getCurrentUserUseCase,
                                      PurpleMailUpdaterDomain purpleMailUpdaterDomain) {
        this.getUserListUseCase = getUserListUseCase;
        this.getCurrentUserUseCase = getCurrentUserUseCase;
        this.mPurpleMailUpdaterDomain = purpleMailUpdaterDomain;
    }

    public void updateData() {
        // Polls every UPDATE_INTERVAL seconds, first after one interval. flatMapCompletable allows
        // overlapping syncs when one lasts longer than the interval; a failed sync is logged and
        // skipped, so polling goes on.
        addDisposable(Flowable.interval(UPDATE_INTERVAL, TimeUnit.SECONDS)
                .flatMapCompletable(integer -> internalUpdateData()
                        .doOnError(Throwable::printStackTrace)
                        .onErrorComplete())
                .subscribe(
                        () -> {/* no op */},
                        Throwable::printStackTrace)
        );
    }

    /**
     * One immediate sync outside the timer; unlike updateData, an error here is only printed and
     * nothing retries.
     */
    public void forceUpdateData() {
        addDisposable(internalUpdateData()
                .subscribe(
                        () -> {/* no op */},
                        Throwable::printStackTrace)
        );
    }

    /**
     * Syncs the current user; if that stream errors, falls back to each user in the lists from
     * GetUserListUseCase. Users are synced concurrently via flatMapCompletable, and the result
     * completes only after the user stream ends and every sync finishes, failing on the first sync
     * error.
     */
    private Completable internalUpdateData() {
        return getCurrentUserUseCase.execute(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> {
                    // The fallback runs only on an error; a current-user stream that just
                    // completes with no user syncs nobody.
                    return getUserListUseCase.execute(true).flatMapIterable(userEntities -> userEntities);
                })
                .flatMapCompletable(userEntity -> mPurpleMailUpdaterDomain.syncRemoteMessages(userEntity))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

}
