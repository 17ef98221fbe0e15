/*
 * Supplies the SDK with the ongoing notification for its service and removes it again.
 * createNotification records the ID and creates a PendingIntent once, which opens the app's
 * leanback launch activity. It then builds a silent notification whose title comes from shared
 * preferences. removeNotification acts only for the last recorded ID, and it clears the cached
 * intent so that the next createNotification makes a new one.
 */
package ua.draverio.purplevrsnewdesign.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import ua.draverio.purplevrsnewdesign.R

import us.dorvobex.core.common.SharedPreferencesUtils
import us.dorvobex.core.util.Logger
import us.dorvobex.sdk.api.NotificationManagerAPI
import us.dorvobex.sdk.service.SDKService

class NotificationHandler : NotificationManagerAPI {
    /**
     * A value of 0 means no notification is recorded; removeNotification resets the field to it.
     */
    private var mNotificationID = 0
    private var mDefaultActivityIntent: PendingIntent? = null

    override fun createNotification(
        serviceContext: ContextWrapper,
        notificationID: Int
    ): Notification {
        Logger.i(LOG_TAG, "createNotification")
        mNotificationID = notificationID
        try {
            if (mDefaultActivityIntent == null) {
                // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier matching
                // PendingIntent, and FLAG_IMMUTABLE is added from API 23.
                mDefaultActivityIntent = PendingIntent.getActivity(
                    serviceContext, 0,
                    serviceContext.packageManager.getLeanbackLaunchIntentForPackage(
                        serviceContext.packageName
                    ),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else PendingIntent.FLAG_CANCEL_CURRENT
                )
            }
        } catch (e: Exception) {
            // If this fails, mDefaultActivityIntent stays null and the notification is still
            // built, but without a content intent.
            e.printStackTrace()
        }
        // buildNotification returns null when SDKService has no service instance; the !! then
        // throws NullPointerException to the SDK caller.
        return buildNotification(serviceContext)!!
    }

    override fun removeNotification(serviceContext: ContextWrapper, notificationID: Int) {
        Logger.i(LOG_TAG, "removeNotification")
        // A different ID leaves the state and any shown notification untouched.
        if (mNotificationID == notificationID) {
            if (mDefaultActivityIntent != null) {
                mDefaultActivityIntent!!.cancel()
            }
            mDefaultActivityIntent = null
            mNotificationID = 0
            val notificationManager = serviceContext.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.cancel(notificationID)
        }
    }

    private fun buildNotification(context: Context?): Notification? {
        val service = SDKService.getService().get()
        if (service == null || context == null) return null

        // The title is an empty string when the preference has never been stored.
        val sharedPrefsUtils= SharedPreferencesUtils(
            context,
            "preferences_athena10")

        val notificationTitle = sharedPrefsUtils.getString(
            "ua.draverio.purplevrsnewdesign.core.notification_title",
            "")

        // Channels exist only from API 26, so below that an empty channel id is passed to the
        // builder.
        val channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(
                    context, NOTIFICATION_CHANNEL_ID,
                    notificationTitle
                )
            } else ""

        // PRIORITY_MAX takes effect only before API 26; from then on the channel's IMPORTANCE_HIGH
        // decides.
        val notification = NotificationCompat.Builder(context, channelId)
        notification.setOngoing(true)
            .setSmallIcon(getNotificationIcon())
            .setColor(0)
            .setPriority(Notification.PRIORITY_MAX)
            .setColorized(false)
            .setDefaults(0)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
            .setContentTitle(notificationTitle)
            .setContentIntent(mDefaultActivityIntent)
        notification.setCategory(Notification.CATEGORY_SERVICE)

        return notification.build()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(
        context: Context,
        channelId: String,
        channelName: String
    ): String {
        // Creating a channel with an existing id does not add a second channel, so calling this on
        // every build is allowed.
        val channel = NotificationChannel(
            channelId, channelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.lightColor = Color.BLUE
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.enableVibration(false)
        channel.enableLights(false)
        channel.setShowBadge(false)
        // A null sound keeps the channel silent, in line with vibration and lights being off.
        channel.setSound(null, null)
        val service = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        service.createNotificationChannel(channel)
        return channelId
    }

    private fun getNotificationIcon() = R.drawable.ic_p3_notification_transparent

    companion object {
        val LOG_TAG = "NotificationHandler"
        private const val NOTIFICATION_CHANNEL_ID = "purple_sdk_service"
    }
}
