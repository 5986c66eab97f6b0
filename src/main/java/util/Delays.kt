package util

import android.os.Handler
import android.os.Looper

/** Runs the block on the main thread after delayMillis. */
fun runDelayed(block: () -> Unit, delayMillis: Long) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
}
