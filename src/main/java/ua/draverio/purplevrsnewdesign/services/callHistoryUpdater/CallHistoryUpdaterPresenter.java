/*
 * Syncs call history for the current user, or for every listed user when the current user cannot
 * be loaded, by handing each user to CallHistoryUpdaterDomain. updateData starts a repeating
 * timer, while forceUpdateData runs one sync at once. Both methods register their subscriptions
 * through addDisposable.
 */
package ua.draverio.purplevrsnewdesign.services.callHistoryUpdater;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ua.draverio.purplevrsnewdesign.core.BasePresenter;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;

public class CallHistoryUpdaterPresenter extends BasePresenter {
    /**
     * Number of seconds between timer ticks.
     */
    private static final int UPDATE_INTERVAL = 30;
    private final CallHistoryUpdaterDomain updaterDomain;

    private final GetUserListUseCase getUserListUseCase;
    private final GetCurrentUserUseCase getCurrentUserUseCase;

    @Inject
    CallHistoryUpdaterPresenter(GetUserListUseCase guluc, GetCurrentUserUseCase gcuuc,
                                CallHistoryUpdaterDomain domain) {
        this.updaterDomain = domain;
        this.getUserListUseCase = guluc;
        this.getCurrentUserUseCase = gcuuc;
    }

    public void updateData() {
        // The first tick comes 30 seconds after the call, not at once; a failed sync is logged and
        // skipped, so the timer goes on.
        addDisposable(Flowable.interval(UPDATE_INTERVAL, TimeUnit.SECONDS)
                .flatMapCompletable(aLong -> internalUpdateData()
                        .doOnError(Throwable::printStackTrace)
                        .onErrorComplete())
                .subscribe(() -> {
                }, Throwable::printStackTrace));
    }

    /**
     * Runs one sync at once. An error is only printed, and the sync is not retried.
     */
    public void forceUpdateData() {
        addDisposable(internalUpdateData()
                .subscribe(() -> {
                }, Throwable::printStackTrace));
    }

    /**
     * If the current-user stream errors, the method switches to the full user list and syncs each
     * user in it. flatMapCompletable starts syncs as users arrive, finishes once the source and
     * every sync have completed, and fails as soon as any one sync fails.
     */
    private Completable internalUpdateData() {
        return getCurrentUserUseCase.execute(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorResumeNext((Throwable throwable) -> getUserListUseCase.execute(true)
                        .flatMapIterable(userEntities -> userEntities))
                .flatMapCompletable(user -> updaterDomain.syncCallHistory(user))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
