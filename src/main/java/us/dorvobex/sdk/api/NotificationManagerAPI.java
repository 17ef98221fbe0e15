package us.dorvobex.sdk.api;

import android.app.Notification;
import android.content.ContextWrapper;

/**
 * Legacy application-supplied handler for the notification of an SDK foreground service.
 * The SDK creates it from the class named in SDKService.EXTRA_NOTIFICATIONMANAGER_CLASS.
 */
public interface NotificationManagerAPI {

    /**
     * Build the notification that the service shows while it runs in the foreground.
     *
     * @param serviceContext the service asking for the notification.
     * @param notificationID the id the notification is shown under.
     * @return the notification to show.
     */
    Notification createNotification(ContextWrapper serviceContext, int notificationID);

    /**
     * Remove the notification created for notificationID.
     *
     * @param serviceContext the service that showed the notification.
     * @param notificationID the id the notification is shown under.
     */
    void removeNotification(ContextWrapper serviceContext, int notificationID);
}
