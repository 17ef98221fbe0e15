/*
 * Provides the SDK service entry for MultipleNotificationManagerImpl. Each buildNotification
 * registers the channel, recreates a PendingIntent that opens the app's launcher activity and
 * assembles an ongoing, silent notification with the stored title and icon. The PendingIntent is
 * kept in a field so that dispose can cancel it when the manager removes the notification.
 */
package us.dorvobex.core.sip

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat

import us.dorvobex.sdk.api.MultipleNotificationManagerAPI

internal class SDKNotificationManager(channelName: String,
                                      title: String,
                                      content: String,
                                      iconID: Int,
                                      notificationID: MultipleNotificationManagerAPI.NotificationID)
    : NotificationBase(channelName, title, content, iconID, notificationID) {

    private var mDefaultActivityIntent: PendingIntent? = null

    override fun buildNotification(serviceContext: ContextWrapper): Notification {
        // The ID is empty below O, and in that case the builder receives an empty channel ID.
        val channelID = createNotificationChannel(serviceContext = serviceContext, channelID = channelName, channelTitle = title)

        val launchIntent = getLaunchIntent(serviceContext)

        // With no launch intent, the field keeps the previous PendingIntent. It is null on the
        // first build or after dispose.
        if (launchIntent != null) {
            // FLAG_CANCEL_CURRENT drops the PendingIntent from the previous build, so each build
            // gets a fresh one.
            mDefaultActivityIntent = PendingIntent.getActivity(
                    serviceContext, 0,
                    launchIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val notificationBuilder = NotificationCompat.Builder(serviceContext, channelID)
        notificationBuilder.setOngoing(true)
                .setSmallIcon(iconID) /* Set notification icon */
                .setColor(Color.TRANSPARENT)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setColorized(false)
                .setDefaults(0)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                .setContentTitle(title) /* Set notification title */
                .setContentIntent(mDefaultActivityIntent)

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            /* Pass priority to the foreground notification on devices >= API 21 */
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_SERVICE)
        }

        val notification = notificationBuilder.build()

        return notification
    }

    /**
     * On television or leanback devices the leanback launch intent is preferred. Any exception
     * falls back to the normal launch intent, which can still be null.
     */
    private fun getLaunchIntent(context: Context): Intent? {
        return try {
            if (isDirectToTV(context)) {
                context.packageManager.getLeanbackLaunchIntentForPackage(context.packageName)
            } else {
                context.packageManager.getLaunchIntentForPackage(context.packageName)
            }
        } catch (e: Exception) {
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        }
    }

    private fun isDirectToTV(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION) ||
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    }

    /**
     * MultipleNotificationManagerImpl.removeNotification calls this before it drops the holder, so
     * the cancelled PendingIntent is never reused.
     */
    override fun dispose() {
        mDefaultActivityIntent?.cancel()
        mDefaultActivityIntent = null
    }
}
