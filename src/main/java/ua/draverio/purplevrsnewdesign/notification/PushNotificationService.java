/*
 * Handles Firebase Cloud Messaging callbacks for the app. When the token changes on a supported
 * device, it takes the first user list and registers the new token for each user not marked
 * deleted. When a data message arrives, a "Type" of "0" enqueues a one-off
 * SyncAllUsersMailsWorker. Any other value fetches the current user, waits for the SDK and then
 * runs SIP registration. The @Inject fields are filled in onCreate, which must happen before
 * either callback reads them. Both chains run on the io scheduler and only log their outcome.
 */
package ua.draverio.purplevrsnewdesign.notification;

import android.text.TextUtils;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjection;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import ua.draverio.purplevrsnewdesign.job.SyncAllUsersMailsWorker;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RegisterPushNotificationsUseCase;
import ua.draverio.purplevrsnewdesign.util.Utils;

import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.ISIPRegistrationManager;
import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.database.entity.UserEntity;
import us.dorvobex.core.util.Logger;

public class PushNotificationService extends FirebaseMessagingService {

    public static final String LOG_TAG = "PushNotif_log";

    @Inject
    ISDKManager sdkManager;

    @Inject
    ISIPRegistrationManager sipRegistrationManager;

    @Inject
    IUserRepository userRepository;

    @Inject
    RegisterPushNotificationsUseCase registerPushNotificationsUseCase;

    @Inject
    GetUserListUseCase getUserListUseCase;

    @Inject
    GetCurrentUserUseCase getCurrentUserUseCase;

    @Inject
    PerformSIPRegistrationUseCase performSIPRegistrationUseCase;

    public PushNotificationService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the @Inject fields through the dagger-android injector after super.onCreate.
        // Without it, every use-case field read by the callbacks below would still be null.
        AndroidInjection.inject(this);
    }

    @Override
    public void onNewToken(String pToken) {
        Logger.INSTANCE.i(LOG_TAG, "PushNotificationService onNewToken");
        // On an unsupported device the filter leaves nothing, so firstOrError fails with
        // NoSuchElementException and the error branch below logs it. No registration is attempted
        // in that case.
        Single.just(Utils.isDeviceSupported())
                .filter(isSupported -> isSupported)
                .flatMapObservable(isSupported -> getUserListUseCase.execute(true))
                .firstOrError()
                .flatMap(users -> Observable.fromIterable(users)
                        .flatMap(user -> {
                            // Deleted users pass through unchanged, so the collected list still
                            // holds every user, but only users not marked deleted get the token
                            // registered.
                            if (!user.isDeleted()) {
                                // The token is sent with a fixed label and the flag true. The
                                // registration result is swapped for the user, so both branches
                                // emit UserEntity.
                                return registerPushNotificationsUseCase.execute(
                                        new RegisterPushNotificationsUseCase.Params(pToken, "ZvrsTVPlayAndroidFCM", user),
                                        true
                                ).map(nothing -> user);
                            } else {
                                return Observable.just(user);
                            }
                        }).toList()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(success -> Logger.INSTANCE.i(LOG_TAG, "PushNotificationService success update token!!!"), error -> {
                    Logger.INSTANCE.i(LOG_TAG, "PushNotificationService error update token: " + error.getMessage());
                    error.printStackTrace();
                });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.INSTANCE.d(LOG_TAG, "Z5 PushNotificationService onMessageReceived ===========START============");

        remoteMessage.getData();



        // Logs every key and value of the data payload before dispatching on it.
        Iterator<String> iterator = remoteMessage.getData().keySet().iterator();

        while (iterator.hasNext() == true){
            String key = iterator.next();
            Logger.INSTANCE.d(LOG_TAG, "key: " + key + " value: " + remoteMessage.getData().get(key));
        }

        // A missing "Type" key gives null, which TextUtils.isEmpty catches before equals is
        // called, so such a message takes the incoming-call branch.
        String type = remoteMessage.getData().get("Type");

        // type "0" means a new Purple Mail, anything else is treated as an incoming call
        if (!TextUtils.isEmpty(type) && type.equals("0")) {
            Logger.INSTANCE.i(LOG_TAG, "New Purple Mail!!!");
            // OneTimeWorkRequest.from builds a request for the worker class, and WorkManager runs
            // the mail sync outside this callback.
            WorkRequest request = OneTimeWorkRequest.from(SyncAllUsersMailsWorker.class);
            WorkManager
                    .getInstance()
                    .enqueue(request);
        } else {
            Logger.INSTANCE.i(LOG_TAG, "New Incoming call!!!");

            CountDownLatch countDownLatch = new CountDownLatch(1);
            // Takes only the first current user. For a prison-mode or kiosk user the filter yields
            // nothing, so flatMapSingle on the empty Maybe fails with NoSuchElementException, the
            // error handler logs it, and no SIP work happens. Otherwise the SDK is awaited first,
            // then the first result of SIP registration is taken and dropped. Both
            // doAfterTerminate actions run after success and after error alike.
            getCurrentUserUseCase.execute(false)
                    .firstOrError()
                    .doOnSuccess(user -> Logger.INSTANCE.d(LOG_TAG,
                            "isPrisonMode:" + user.getPrisonInfo().isPrison()
                                    + " isKioskMode: " + user.getUserSettings().isKiosk()))
                    .filter(user -> !user.getPrisonInfo().isPrison()
                            && !user.getUserSettings().isKiosk())
                    .flatMapSingle(user -> wokeUpSIP(user)
                            .toSingleDefault(user))
                    .observeOn(Schedulers.io())
                    .doOnEvent((user, throwable) -> Logger.INSTANCE
                            .i(LOG_TAG, "try perform SIP registration..."))
                    .flatMap(user -> performSIPRegistrationUseCase.execute(user, false)
                            .firstOrError())
                    .ignoreElement()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doAfterTerminate(countDownLatch::countDown)
                    .doAfterTerminate(() ->
                            Logger.INSTANCE.d(LOG_TAG, "PushNotificationService onMessageReceived ===========END==========="))
                    .subscribe(() ->
                            Logger.INSTANCE.i(LOG_TAG, "SDK state == SDKState.Running."), throwable -> {
                        Logger.INSTANCE.i(LOG_TAG, "Incoming call was received but error happened while processing push");
                        throwable.printStackTrace();
                    });
        }



    }

    /**
     * Completes once sdkManager.getSDKAsync emits its value, which is discarded. An error from it
     * reaches the caller's error handler.
     */
    private Completable wokeUpSIP(UserEntity user) {
        return sdkManager.getSDKAsync()
                .ignoreElement();
    }

}
