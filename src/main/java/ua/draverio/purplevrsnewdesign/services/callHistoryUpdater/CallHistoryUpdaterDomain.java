/*
 * Refreshes one user's call history in steps. It fetches the list from the server, keeps the read
 * flag for calls already read locally, converts the calls to entities, and fills in contact names
 * from the user's contacts. It then replaces the stored history. Nothing runs until the returned
 * Completable is subscribed. A failure at any step ends it with an error before the replace is
 * reached.
 */
package ua.draverio.purplevrsnewdesign.services.callHistoryUpdater;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import us.dorvobex.core.api.ICallHistoryRepository;
import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.database.entity.CallHistoryEntity;
import us.dorvobex.core.database.entity.Contact;
import us.dorvobex.core.database.entity.UserEntity;
import us.dorvobex.core.mapper.CallHistoryEntityMapper;
import us.dorvobex.core.models.Calls;
import us.dorvobex.core.network.INetworkManager;
import us.dorvobex.core.network.model.request.CallHistoryRequest;

public class CallHistoryUpdaterDomain {

    private INetworkManager networkManager;
    private Gson gson;
    private final ICallHistoryRepository callHistoryRepository;
    private IContactRepository contactRepository;

    @Inject
    CallHistoryUpdaterDomain(INetworkManager networkManager, Gson gson,
                             ICallHistoryRepository callHistoryRepository,
                             IContactRepository contactRepository) {
        this.networkManager = networkManager;
        this.gson = gson;
        this.callHistoryRepository = callHistoryRepository;
        this.contactRepository = contactRepository;
    }

    public Completable syncCallHistory(UserEntity user) {
        // Single.fromObservable expects the API call to give exactly one response. An empty stream
        // fails, and so does a stream with more than one item.
        return Single.just(user)
                .flatMap(entity -> Single.fromCallable(() -> new CallHistoryRequest(entity.getGuid())))
                .flatMap(request -> Single.fromObservable(networkManager.getCallHistoryApi().getCallHistory(gson.toJson(request))))
                .map(response -> Arrays.asList(response.getCalls()))
                .flatMap(list -> callHistoryRepository.getReadCallHistory(user.getId())
                        .map(entities -> {
                            // Marks a server call read when a locally read entry has the same
                            // server id; the inner break stops at the first match. For example,
                            // read entries with server ids 5 and 9 checked against calls 5 and 7
                            // mark only call 5.
                            for (CallHistoryEntity entity : entities) {
                                for (Calls calls : list) {
                                    if (calls.getId() == entity.getServerId()) {
                                        calls.setRead(true);
                                        break;
                                    }
                                }
                            }
                            return list;
                        }))
                .map(list -> new CallHistoryEntityMapper(user.getId()).map(list))
                .flatMap(entities -> {
                    // Caches built fresh for each sync: found names keyed by cleaned number, and
                    // numbers already known to have no contact. Repeated numbers therefore skip
                    // the repository lookup.
                    final Map<String, String> contactsPhoneMap = new HashMap<>();
                    final List<String> nonContactsPhones = new ArrayList<>();
                    // Entries are processed with flatMap on the io scheduler, so toList gathers
                    // them in completion order, which can differ from the mapped order.
                    return Observable.fromIterable(entities)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .flatMap(CHEntity -> {
                                String numberToSearch;
                                // For the two dialed types the other party is the destination.
                                // Every other type uses the source.
                                if (CHEntity.getType().equals("Dialed - Missed Call")
                                        || CHEntity.getType().equals("Dialed - Connected Call")) {
                                    numberToSearch = CHEntity.getDestination();
                                } else {
                                    numberToSearch = CHEntity.getSource();
                                }
                                // Keeps the text before the first '@', so "a@b" becomes "a". A
                                // number without '@' is used whole.
                                String cleanedNumber = numberToSearch.contains("@")
                                        ? numberToSearch.substring(0, numberToSearch.indexOf("@")) : numberToSearch;
                                if (contactsPhoneMap.containsKey(cleanedNumber)) {
                                    CHEntity.setContactName(contactsPhoneMap.get(cleanedNumber));
                                    return Observable.just(CHEntity);//return entity with name
                                } else {
                                    if (!nonContactsPhones.contains(cleanedNumber)) {
                                        final String finalCleanedNumber = cleanedNumber;
                                        // Looks up the user's contacts for the number. With no
                                        // match the number is remembered as a non-contact;
                                        // otherwise the first contact's name is cached and set.
                                        return contactRepository.searchContactByNumber(user.getId(), cleanedNumber)
                                        .flatMapObservable(contacts -> {
                                            if (contacts.isEmpty()) {
                                                //save for future.
                                                nonContactsPhones.add(finalCleanedNumber);
                                            } else {
                                                // Only the first match is used. The name is the
                                                // first and last names joined by a space, then
                                                // trimmed. First "Ann" with a null last name gives
                                                // "Ann", and a null first name with last "Lee" gives
                                                // "Lee". Both blank gives an empty name, which is
                                                // still cached and set.
                                                Contact contact = contacts.get(0);
                                                StringBuilder nameStringBuilder = new StringBuilder();
                                                String firstName = contact.getFirstName();
                                                if (firstName != null && !firstName.trim().equals(""))
                                                    nameStringBuilder.append(firstName);
                                                String lastName = contact.getLastName();
                                                if (lastName != null && !lastName.trim().equals(""))
                                                    nameStringBuilder.append(" ").append(contact.getLastName());
                                                String fullName = nameStringBuilder.toString().trim();
                                                contactsPhoneMap.put(finalCleanedNumber, fullName); //save for future.
                                                CHEntity.setContactName(fullName);
                                            }
                                            return Observable.just(CHEntity);
                                        });
                                    } else { //number not in contacts, skip it!
                                        // Numbers already known to have no contact are passed on
                                        // without a contact name being set here.
                                        return Observable.just(CHEntity);
                                    }
                                }
                            }).toList();
                })
                .flatMap(entities -> callHistoryRepository.replaceCallHistory(user.getId(), entities))
                .flatMapCompletable(integers -> Completable.complete());
    }

}
