package us.dorvobex.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.StatFs
import android.provider.Settings
import java.io.File
import java.security.MessageDigest

object DeviceUtil {

    /**
     * The Android ID of this device for this app's signing key.
     */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * SHA-256 of the device id, as lowercase hex; used as the device's SIP password.
     */
    @JvmStatic
    fun getDeviceIdHash(deviceId: String): String =
        MessageDigest.getInstance("SHA-256").digest(deviceId.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * Share of the app's storage that is in use, in percent (0..100).
     */
    @JvmStatic
    fun getSpace(context: Context): Int {
        val stat = StatFs(context.filesDir.path)
        val total = stat.totalBytes
        if (total <= 0L) return 0
        return ((total - stat.availableBytes) * 100 / total).toInt()
    }

    @JvmStatic
    fun readFile(file: File): String = file.readText()
}
