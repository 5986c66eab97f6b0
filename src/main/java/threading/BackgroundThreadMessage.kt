/*
 * Builds the log text for a failed background-thread check, naming the current thread; INSTANCE is
 * the shared copy that assertBackgroundThread passes.
 */
package threading

import kotlin.jvm.internal.Lambda

class BackgroundThreadMessage(arity: Int) : Lambda<String>(arity), Function0<String> {

    override fun invoke(): String {
        return "Must be called on a background thread, was called on " + TaskThreadExecutors.getCurrentThreadName() + "."
    }

    companion object {
        @JvmField
        val INSTANCE = BackgroundThreadMessage(0)
    }
}
