/*
 * Builds a low-priority, ongoing service notification. The base class's createNotificationChannel
 * runs first and returns the channel id, and the builder must post to that id; on Android 8 and
 * later a notification sent to a channel that does not exist is not shown. The notification
 * carries no content intent, so tapping it does nothing.
 */
package us.dorvobex.core.sip

import android.app.Notification
import android.content.ContextWrapper

import androidx.core.app.NotificationCompat

import us.dorvobex.sdk.api.MultipleNotificationManagerAPI

/**
 * Ongoing notification of a foreground service that shows a title and a line of text and opens
 * nothing.
 */
internal class SimpleServiceNotification(channelName: String,
                                         title: String,
                                         content: String,
                                         iconID: Int,
                                         notificationID: MultipleNotificationManagerAPI.NotificationID)
    : NotificationBase(channelName, title, content, iconID, notificationID) {

    override fun buildNotification(serviceContext: ContextWrapper): Notification {
        // Passes channelName as the channel id and title as the channel's visible name.
        val channelID = createNotificationChannel(serviceContext = serviceContext, channelID = channelName, channelTitle = title)

        // Ongoing means the user cannot swipe the notification away while the service runs in the
        // foreground.
        return NotificationCompat.Builder(serviceContext, channelID)
                .setOngoing(true)
                .setSmallIcon(iconID)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setContentTitle(title)
                .setContentText(content)
                .build()
    }

    /**
     * Holds nothing that needs releasing.
     */
    override fun dispose() {
    }
}
