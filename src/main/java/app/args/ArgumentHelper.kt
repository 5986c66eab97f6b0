package app.args

import android.os.Bundle

/** Reads a screen's arguments. */
object ArgumentHelper {
    /** Whether the arguments hold a value under the key. */
    fun has(bundle: Bundle, key: String): Boolean = bundle.containsKey(key)
}
