package threading

import android.os.Looper
import kotlin.jvm.internal.FunctionReferenceImpl

class MainThreadCheck(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Boolean> {

    override fun invoke(): Boolean {
        // Inverted: passes on any thread except the main looper's.
        return !Looper.getMainLooper().isCurrentThread()
    }
}
