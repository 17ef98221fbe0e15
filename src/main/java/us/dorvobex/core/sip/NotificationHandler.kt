/*
 * Builds and removes a single ongoing SDK service notification for NotificationManagerAPI callers,
 * tracking only the last notification ID it was asked to create. createNotification records that
 * ID, creates a launcher PendingIntent once and builds the Notification with a title and icon
 * driven by preferences. removeNotification acts only for the recorded ID. It cancels the
 * PendingIntent and the posted notification and resets both fields. A later createNotification
 * with a different ID replaces the recorded one, so removing the earlier ID then does nothing.
 */
package us.dorvobex.core.sip

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat

import us.dorvobex.core.R
import us.dorvobex.core.common.SharedPreferencesUtils
import us.dorvobex.core.util.Logger
import us.dorvobex.sdk.api.NotificationManagerAPI
import us.dorvobex.sdk.service.SDKService

/**
 * This class made a implementation of [NotificationManagerAPI] interface
 * for export notification handling from [SDKService]
 * - Handle the notification from [SDKService]
 */
class NotificationHandler : NotificationManagerAPI {
    /**
     * The value 0 means no ID is recorded; removeNotification compares its argument against this
     * field.
     */
    private var mNotificationID = 0
    private var mDefaultActivityIntent: PendingIntent? = null

    override fun createNotification(serviceContext: ContextWrapper, notificationID: Int): Notification {
        Logger.i(LOG_TAG, "createNotification")
        mNotificationID = notificationID
        try {
            // The PendingIntent is created once and reused across calls until removeNotification
            // clears it. Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier
            // PendingIntent for the same launch intent.
            if (mDefaultActivityIntent == null) {
                mDefaultActivityIntent = PendingIntent.getActivity(
                    serviceContext, 0,
                    serviceContext.packageManager.getLaunchIntentForPackage(serviceContext.packageName),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // FLAG_IMMUTABLE exists from API 23, so it is added only there.
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_CANCEL_CURRENT
                    }
                )
            }
        } catch (e: Exception) {
            // A failure is only printed. The notification is then built with a null content
            // intent, so tapping it launches nothing.
            e.printStackTrace()
        }
        // The !! throws a NullPointerException when buildNotification returns null, which happens
        // when SDKService.getService().get() yields null.
        return buildNotification(serviceContext)!!
    }

    override fun removeNotification(serviceContext: ContextWrapper?, notificationID: Int) {
        Logger.i(LOG_TAG, "removeNotification")
        // This needs a context and the same ID that createNotification recorded; otherwise the
        // call does nothing. For example, after createNotification(ctx, 5), calling
        // removeNotification(ctx, 7) leaves everything in place.
        if ((serviceContext != null) && (mNotificationID == notificationID)) {
            if (mDefaultActivityIntent != null) {
                mDefaultActivityIntent!!.cancel()
            }
            mDefaultActivityIntent = null
            mNotificationID = 0
            val manager = serviceContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (manager != null) {
                manager.cancel(notificationID)
            }
        }
    }

    /**
     * build the notification object for create notification
     *
     * @return the [NotificationCompat.Builder] object as an instance of [Notification]
     */
    private fun buildNotification(context: Context): Notification? {
        var notification: Notification? = null
        if (SDKService.getService().get() != null && context != null) {
            // Get build settings
            val sharedPreferenceUtil = SharedPreferencesUtils(context, "preferences_athena10")
            // The !! throws if the platform name comes back null. The title may be null below O,
            // but on O and later it is forced non-null by the !! in the channel call.
            val platformName = sharedPreferenceUtil.getString("ua.draverio.purplevrsnewdesign.core.platform_name", "")!!
            val notificationTitle = sharedPreferenceUtil.getString("ua.draverio.purplevrsnewdesign.core.notification_title", "")
            var channelId: String? = null
            // Channels do not exist below O, so the builder receives an empty channel ID there.
            channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(context, NOTIFICATION_CHANNEL_ID, notificationTitle!!)
            } else {
                ""
            }
            val notificationBuilder = NotificationCompat.Builder(context, channelId)
            // PRIORITY_MAX only affects devices below O; on O and later the channel's importance
            // decides how the notification is shown.
            notificationBuilder.setOngoing(true)
                .setSmallIcon(getNotificationIcon(platformName)) /* Set notification icon */
                .setColor(Color.TRANSPARENT)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setColorized(false)
                .setDefaults(0)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                .setContentTitle(notificationTitle) /* Set notification title */
                .setContentIntent(mDefaultActivityIntent)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                /* Pass priority to the foreground notification on devices >= API 21 */
                notificationBuilder.setCategory(NotificationCompat.CATEGORY_SERVICE)
            }
            notification = notificationBuilder.build()
        }
        return notification
    }

    @TargetApi(26)
    private fun createNotificationChannel(context: Context, channelId: String, channelName: String): String {
        // This channel uses IMPORTANCE_HIGH, while NotificationBase registers IMPORTANCE_LOW under
        // the same "purple_sdk_service" ID. Android keeps the importance set when the channel is
        // first created, so whichever path registers it first decides.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        channel.lightColor = Color.BLUE
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.enableVibration(false)
        channel.enableLights(false)
        channel.setShowBadge(false)
        channel.setSound(null, null)
        val service = context.getSystemService(Context.NOTIFICATION_SERVICE)
        // This plain cast throws if getSystemService returns null, unlike the as? cast used in
        // NotificationBase.
        val notificationManager = service as NotificationManager
        notificationManager.createNotificationChannel(channel)
        return channelId
    }

    /**
     * Define the notification icon resource id
     * @param platformName the platform name string
     * @return the notification icon resource id
     */
    private fun getNotificationIcon(platformName: String): Int {
        // This uses the same platform-to-icon mapping as
        // MultipleNotificationManagerImpl.getNotificationIcon.
        val isLollipopOrNewer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        return when (platformName) {
            "sivo" -> if (isLollipopOrNewer) R.drawable.ic_hvu_notification_transparent else R.drawable.ic_hvu_notification
            "P3X" -> if (isLollipopOrNewer) R.drawable.ic_p3_notification_transparent else R.drawable.ic_p3_notification
            "Z5" -> if (isLollipopOrNewer) R.drawable.ic_z5_notification_transparent else R.drawable.ic_z5_notification
            else -> if (isLollipopOrNewer) R.drawable.ic_p3_notification_transparent else R.drawable.ic_p3_notification
        }
    }

    companion object {
        val LOG_TAG = "NotificationHandler"

        private const val NOTIFICATION_CHANNEL_ID = "purple_sdk_service"
    }
}
