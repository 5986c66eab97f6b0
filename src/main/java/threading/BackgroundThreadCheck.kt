/*
 * Condition that is true when the current thread's name starts with "Firebase Background Thread
 * #", matched case-sensitively, read through the receiver cast to ThreadAssertions.
 */
package threading


class BackgroundThreadCheck(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return (receiver as TaskThreadExecutors.ThreadAssertions).getCurrentThreadName()
            .startsWith("Firebase Background Thread #", false)
    }
}
