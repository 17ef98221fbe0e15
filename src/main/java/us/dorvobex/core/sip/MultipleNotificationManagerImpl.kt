/*
 * Hands out foreground-service notifications keyed by
 * MultipleNotificationManagerAPI.NotificationID, lazily creating one NotificationBase holder per
 * ID and keeping it in an array slot indexed by the enum ordinal. createNotification fills the
 * slot on first use. It picks SDKNotificationManager or SimpleServiceNotification, a channel ID
 * and an icon taken from the stored platform name, then rebuilds the Notification from that holder
 * on every call. removeNotification disposes the holder, clears the slot and cancels the posted
 * notification, so the next createNotification starts over with fresh settings.
 */
package us.dorvobex.core.sip

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build

import us.dorvobex.core.R
import us.dorvobex.core.common.SharedPreferencesUtils
import us.dorvobex.core.util.Logger
import us.dorvobex.sdk.api.MultipleNotificationManagerAPI

class MultipleNotificationManagerImpl : MultipleNotificationManagerAPI {
    /**
     * Holds one slot per enum constant, so an ordinal is always in range; a null slot means no
     * live holder exists for that ID.
     */
    private val notificationMap: Array<NotificationBase?> = arrayOfNulls(MultipleNotificationManagerAPI.NotificationID.values().size)

    override fun createNotification(serviceContext: ContextWrapper, notificationID: MultipleNotificationManagerAPI.NotificationID): Notification {

        Logger.i(TAG, "createNotification() notificationID: ${notificationID.name}")

        // Only an empty slot is filled. A repeat call reuses the cached holder, so the title, icon
        // and channel chosen here stay fixed until removeNotification clears the slot.
        if (notificationMap[notificationID.ordinal] == null) {

            // Get build settings
            val sharedPreferenceUtil = SharedPreferencesUtils(serviceContext, "preferences_athena10")
            // The !! throws if the store returns null. An empty or unmatched name falls through to
            // the else branch of getNotificationIcon.
            val platformName = sharedPreferenceUtil.getString("ua.draverio.purplevrsnewdesign.core.platform_name", "")!!
            val notificationTitle = sharedPreferenceUtil.getString("ua.draverio.purplevrsnewdesign.core.notification_title", "") ?: ""

            // Any ID not matched by the branches below throws a RuntimeException, which leaves the
            // slot null.
            notificationMap[notificationID.ordinal] = when (notificationID) {
                // Only this entry uses the title from preferences, and it has empty content.
                MultipleNotificationManagerAPI.NotificationID.SDKService -> {
                    val iconResourceID = getNotificationIcon(platformName = platformName)
                    SDKNotificationManager(
                            channelName = SDK_NOTIFICATION_CHANNEL_ID,
                            title = notificationTitle,
                            content = "",
                            iconID = iconResourceID,
                            notificationID = notificationID)
                }

                MultipleNotificationManagerAPI.NotificationID.ScreenCaptureService -> {
                    // This local shadows the preferences title, so the screen-capture entry takes
                    // its title and body from string resources instead.
                    val notificationTitle = serviceContext.getString(R.string.channel_screencap_title)
                    val notificationMessageBody = serviceContext.getString(R.string.channel_screencap_detail)
                    val iconResourceID = getNotificationIcon(platformName = platformName)

                    SimpleServiceNotification(
                            channelName = SDK_SCREEN_CAPTURE_NOTIFICATION_CHANNEL_ID,
                            title = notificationTitle,
                            content = notificationMessageBody,
                            iconID = iconResourceID,
                            notificationID = notificationID)
                }

                MultipleNotificationManagerAPI.NotificationID.EmergencyLocationService -> {
                    val notificationTitle = serviceContext.getString(R.string.channel_location_title)
                    val notificationMessageBody = serviceContext.getString(R.string.channel_location_detail)
                    val iconResourceID = getNotificationIcon(platformName = platformName)

                    SimpleServiceNotification(
                            channelName = SDK_LOCATION_NOTIFICATION_CHANNEL_ID,
                            title = notificationTitle,
                            content = notificationMessageBody,
                            iconID = iconResourceID,
                            notificationID = notificationID)
                }

                else -> throw RuntimeException("Cannot create unrecognised notification[$notificationID]")
            }
        }

        // The !! holds because the slot was filled above or by an earlier call. buildNotification
        // runs on every call, so the Notification is rebuilt each time even when the holder is
        // cached.
        return notificationMap[notificationID.ordinal]!!.buildNotification(serviceContext)
    }

    override fun removeNotification(serviceContext: ContextWrapper, notificationID: MultipleNotificationManagerAPI.NotificationID) {
        Logger.i(TAG, "removeNotification() notificationID: ${notificationID.name}")

        // The ?. skips dispose when the ID was never created; otherwise the holder releases what
        // it made, such as the PendingIntent in SDKNotificationManager.
        notificationMap[notificationID.ordinal]?.dispose()
        // The system notification is then cancelled using the ordinal as its ID, even when the
        // slot was already empty.
        notificationMap[notificationID.ordinal] = null

        (serviceContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(notificationID.ordinal)
    }

    /**
     * Define the notification icon resource id
     * @param platformName the platform name string
     * @return the notification icon resource id
     */
    private fun getNotificationIcon(platformName: String): Int {
        // Lollipop and later get the transparent variant of each icon.
        val isLollipopOrNewer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        // Only "sivo", "P3X" and "Z5" have their own mappings; any other name, including an empty
        // one, gets the P3 icons.
        return when (platformName) {
            "sivo" -> if (isLollipopOrNewer) R.drawable.ic_hvu_notification_transparent else R.drawable.ic_hvu_notification
            "P3X" -> if (isLollipopOrNewer) R.drawable.ic_p3_notification_transparent else R.drawable.ic_p3_notification
            "Z5" -> if (isLollipopOrNewer) R.drawable.ic_z5_notification_transparent else R.drawable.ic_z5_notification
            else -> if (isLollipopOrNewer) R.drawable.ic_p3_notification_transparent else R.drawable.ic_p3_notification
        }
    }

    companion object {
        /**
         * This matches NotificationHandler's NOTIFICATION_CHANNEL_ID, so both paths post to the
         * same Android channel.
         */
        private const val SDK_NOTIFICATION_CHANNEL_ID = "purple_sdk_service"
        private const val SDK_SCREEN_CAPTURE_NOTIFICATION_CHANNEL_ID = "purple_sdk_screen_capture"
        private const val SDK_LOCATION_NOTIFICATION_CHANNEL_ID = "purple_sdk_location"

        val TAG = MultipleNotificationManagerImpl::class.java.simpleName
    }
}
