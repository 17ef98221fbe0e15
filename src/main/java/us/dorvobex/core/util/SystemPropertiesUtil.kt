package us.dorvobex.core.util

object SystemPropertiesUtil {

    /**
     * Reads an Android system property through the hidden android.os.SystemProperties; empty when
     * it is unset or can't be read.
     */
    @JvmStatic
    fun get(key: String): String =
        try {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java)
                .invoke(null, key) as? String ?: ""
        } catch (e: Exception) {
            Logger.e("SystemPropertiesUtil", "get($key) failed", e)
            ""
        }
}
