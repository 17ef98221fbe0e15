/*
 * Serves as the base for the per-ID notification holders used by MultipleNotificationManagerImpl.
 * It stores the channel, text, icon and ID given at construction and offers a helper that
 * registers a silent, low-importance channel. Subclasses build the Notification on demand and free
 * their own resources in dispose, which the manager calls before dropping the holder.
 */
package us.dorvobex.core.sip

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build

import us.dorvobex.sdk.api.MultipleNotificationManagerAPI

@TargetApi(Build.VERSION_CODES.O)
abstract class NotificationBase(protected val channelName: String,
                                protected val title: String,
                                protected val content: String,
                                protected val iconID: Int,
                                protected val notificationID: MultipleNotificationManagerAPI.NotificationID) {


    protected fun createNotificationChannel(serviceContext: ContextWrapper, channelID: String, channelTitle: String): String {
        // Returns the channel ID on Android O and later. Below O, or when no NotificationManager
        // is returned, the null result of let becomes an empty string through orEmpty.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (serviceContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.let { notificationManager ->
                val channel = NotificationChannel(channelID, channelTitle, NotificationManager.IMPORTANCE_LOW).apply {
                    lightColor = Color.BLUE
                    lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                    enableVibration(false)
                    enableLights(false)
                    setShowBadge(false)
                    setSound(null, null)
                }

                // Registering an ID that already exists does not change its importance, because
                // Android keeps the value from first creation.
                notificationManager.createNotificationChannel(channel)
                channelID
            }
        } else {
            ""
        }.orEmpty()
    }

    abstract fun buildNotification(serviceContext: ContextWrapper): Notification
    abstract fun dispose()
}
