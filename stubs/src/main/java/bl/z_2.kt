// Stand-in for Play services' direct executor as Firebase Remote Config uses it (not public API):
// runs each task on the calling thread.
package bl

import java.util.concurrent.Executor

object z_2 : Executor {
    val INSTANCE: z_2 get() = this
    override fun execute(command: Runnable) = command.run()
}
