package com.appsflyer.internal

import android.content.SharedPreferences

/** Writes a string (or removes it, for null) under the key. The project's own helper. */
object q_2 {
    @JvmStatic
    fun a(prefs: SharedPreferences, key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}

/** Writes a boolean under the key. The project's own helper. */
object r_2 {
    @JvmStatic
    fun a(prefs: SharedPreferences, key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
