package us.dorvobex.core.common

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads and writes one private SharedPreferences file.
 */
class SharedPreferencesUtils(context: Context, prefsFileName: String) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun setBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

    /**
     * A null value removes the key.
     */
    fun setString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    fun setInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getLong(key: String, defValue: Long): Long = preferences.getLong(key, defValue)

    fun setLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()
}
