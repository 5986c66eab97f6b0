/*
 * Condition that is true when the current thread's name starts with "Firebase Blocking Thread #",
 * matched case-sensitively, read through the receiver.
 */
package threading


class BlockingThreadCheck(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return (receiver as TaskThreadExecutors.ThreadAssertions).getCurrentThreadName()
            .startsWith("Firebase Blocking Thread #", false)
    }
}
