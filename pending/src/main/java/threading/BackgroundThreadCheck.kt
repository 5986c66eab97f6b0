package threading

import kotlin.jvm.internal.FunctionReferenceImpl

class BackgroundThreadCheck(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Boolean> {

    /**
     * True only when the current thread name starts with the background pool prefix, compared
     * case-sensitively.
     */
    override fun invoke(): Boolean {
        return (receiver as TaskThreadExecutors.ThreadAssertions).getCurrentThreadName()
            .startsWith("Firebase Background Thread #", false)
    }
}
