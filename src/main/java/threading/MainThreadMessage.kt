/*
 * Builds the log text for a check that failed because the call ran on the main thread; INSTANCE is
 * a shared zero-arity copy.
 */
package threading

import kotlin.jvm.internal.Lambda

class MainThreadMessage(arity: Int) : Lambda<String>(arity), Function0<String> {

    override fun invoke(): String {
        return "Must not be called on a main thread, was called on " + TaskThreadExecutors.getCurrentThreadName() + "."
    }

    companion object {
        @JvmField
        val INSTANCE = MainThreadMessage(0)
    }
}
