/*
 * Opens a private SharedPreferences file by name, then reads or writes one boolean in it; callers
 * pass the returned object to the other two methods.
 */
package com.weltafen.game_2048.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Boolean flags kept in named SharedPreferences; an unset key reads as false.
 */
class SharePreferenceUtils {

    fun initSharePreference(context: Context, name: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun getSharePreferenceData(sharedPreferences: SharedPreferences, key: String): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }

    fun saveSharePreference(sharedPreferences: SharedPreferences, value: Boolean, key: String) {
        // apply updates memory at once and writes to disk in the background.
        sharedPreferences.edit().putBoolean(key, value).apply()
    }
}
