/*
 * Condition that holds when the current thread is not the main looper's thread; the constructor
 * arguments play no part in the result.
 */
package threading

import android.os.Looper

class MainThreadCheck(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return !Looper.getMainLooper().isCurrentThread()
    }
}
