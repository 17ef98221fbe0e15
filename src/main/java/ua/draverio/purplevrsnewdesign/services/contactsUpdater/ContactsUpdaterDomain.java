/*
 * Syncs contacts for the current user: the first user from GetCurrentUserUseCase goes to
 * SyncContactsUseCase, and the Completable ends when that sync does.
 */
package ua.draverio.purplevrsnewdesign.services.contactsUpdater;

import io.reactivex.Completable;

import javax.inject.Inject;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.SyncContactsUseCase;

public class ContactsUpdaterDomain {

    private final SyncContactsUseCase syncContactsUseCase;
    private final GetCurrentUserUseCase getCurrentUserUseCase;

    @Inject
    ContactsUpdaterDomain(SyncContactsUseCase syncContactsUseCase, GetCurrentUserUseCase getCurrentUserUseCase) {
        this.syncContactsUseCase = syncContactsUseCase;
        this.getCurrentUserUseCase = getCurrentUserUseCase;
    }

    public Completable syncContacts() {
        // firstOrError takes one user and drops the rest; if the user stream completes empty, the
        // Completable fails with NoSuchElementException and no sync runs.
        return getCurrentUserUseCase.execute(false).firstOrError()
                .flatMapCompletable(userEntity -> syncContactsUseCase.execute(userEntity, false));
    }
}
