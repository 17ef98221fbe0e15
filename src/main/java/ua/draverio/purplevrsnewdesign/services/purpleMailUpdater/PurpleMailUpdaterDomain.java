/*
 * Replaces a user's stored purple mail with a fresh copy from the network. syncRemoteMessages
 * builds a request from the user's guid, sends it as JSON through the network manager's purple
 * mail API, maps the returned messages to entities keyed by the user's id, and hands them to the
 * repository's replaceAllWith; the Completable ends when that write does. The network call and the
 * later steps all run on the io scheduler.
 */
package ua.draverio.purplevrsnewdesign.services.purpleMailUpdater;

import android.content.Context;
import android.util.Pair;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import us.dorvobex.core.api.IPurpleMailRepository;
import us.dorvobex.core.database.entity.UserEntity;
import us.dorvobex.core.mapper.PurpleMailEntityMapper;
import us.dorvobex.core.network.INetworkManager;
import us.dorvobex.core.network.model.request.GetPMRequest;
import us.dorvobex.core.util.Logger;

public class PurpleMailUpdaterDomain {

    private final Context mContext;
    private final IPurpleMailRepository mPurpleMailRepository;
    private final INetworkManager mNetworkManager;
    private final Gson mGson;

    @Inject
    public PurpleMailUpdaterDomain(Context context,
                                   INetworkManager networkManager,
                                   Gson gson,
                                   IPurpleMailRepository purpleMailRepository) {
        this.mContext = context;
        this.mNetworkManager = networkManager;
        this.mPurpleMailRepository = purpleMailRepository;
        this.mGson = gson;
    }

    /**
     * Any failure along the way, whether network, mapping or storage, ends the Completable with
     * that error; callers decide whether to swallow it.
     */
    public Completable syncRemoteMessages(UserEntity userEntity) {
        return Single.just(userEntity)
                .flatMap(user -> {
                    GetPMRequest request = new GetPMRequest(user.getGuid(), "MP4");
                    // Single.fromObservable fails if the API emits no response or more than one;
                    // the user rides along in the pair because the mapping and storage steps need
                    // its id.
                    return Single.fromObservable(mNetworkManager.getPurpleMailApi().getMessages(mGson.toJson(request)))
                            .map(purpleMailResponse -> new Pair<>(user, purpleMailResponse));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(userEntityPurpleMailResponsePair -> {
                    Logger.INSTANCE.i("PurpleMailRepositoriy", " domain cycleMessageRequest network response "+userEntityPurpleMailResponsePair.second.getMessages().size());
                    // The mapper gets the user's id, not the guid used for the request, so stored
                    // mails carry the id.
                    List purpleMailList = new PurpleMailEntityMapper(userEntityPurpleMailResponsePair.first.getId()).map(userEntityPurpleMailResponsePair.second.getMessages());
                    Logger.INSTANCE.i("PurpleMailRepositoriy", " domain cycleMessageRequest mappedPurpleMail "+purpleMailList.size());
                    return new Pair<>(userEntityPurpleMailResponsePair.first, purpleMailList);
                })
                // The old mails go and the new ones come in one transaction, so a sync running alongside
                // can't add its mails in between and leave every mail stored twice.
                .flatMap(userEntityListPair -> mPurpleMailRepository.replaceAllWith(userEntityListPair.first.getId(), userEntityListPair.second))
                .flatMapCompletable(aLong -> Completable.complete());
    }

}
