/*
 * Builds the log text for a failed blocking-thread check, naming the thread the call ran on;
 * INSTANCE is a shared zero-arity copy.
 */
package threading

import kotlin.jvm.internal.Lambda

class BlockingThreadMessage(arity: Int) : Lambda<String>(arity), Function0<String> {

    override fun invoke(): String {
        return "Must be called on a blocking thread, was called on " + TaskThreadExecutors.getCurrentThreadName() + "."
    }

    companion object {
        @JvmField
        val INSTANCE = BlockingThreadMessage(0)
    }
}
