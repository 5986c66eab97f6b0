// Stand-in for Play services' TaskExecutors (internal name): the main-thread executor.
package bi

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object ListenerExecutors {
    @JvmField
    val MAIN_THREAD: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
