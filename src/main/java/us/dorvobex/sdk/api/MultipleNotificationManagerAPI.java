package us.dorvobex.sdk.api;

import android.app.Notification;
import android.content.ContextWrapper;

/**
 * Application-supplied handler for the notifications of the SDK's foreground services, one
 * notification per NotificationID. The SDK creates it from the class named in
 * SDKService.EXTRA_NOTIFICATIONMANAGER_CLASS.
 */
public interface MultipleNotificationManagerAPI {

    /**
     * The services that show a notification. The ordinal is the Android notification id, so the
     * first constant (id 0, which Android does not accept for a foreground notification) is none.
     */
    enum NotificationID {
        None,
        SDKService,
        ScreenCaptureService,
        EmergencyLocationService
    }

    /**
     * Build the notification that the service shows while it runs in the foreground.
     *
     * @param serviceContext the service asking for the notification.
     * @param notificationID the service's notification.
     * @return the notification to show.
     */
    Notification createNotification(ContextWrapper serviceContext, NotificationID notificationID);

    /**
     * Remove the notification created for notificationID.
     *
     * @param serviceContext the service that showed the notification.
     * @param notificationID the service's notification.
     */
    void removeNotification(ContextWrapper serviceContext, NotificationID notificationID);
}
