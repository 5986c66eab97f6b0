/*
 * Bridges a Deferred's completion to a CallbackToFutureAdapter completer, mapping cancellation,
 * failure and success onto the matching outcome of the future.
 */
package app.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

class CompleterCallback<T>(
    val completer: CallbackToFutureAdapter.Completer<T>,
    val deferred: Deferred<T>
) : Function1<Throwable?, Unit> {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(e: Throwable?) {
        if (e != null) {
            if (e is CancellationException) {
                completer.setCancelled();
            } else {
                completer.setException(e);
            }
        } else {
            // Reached only with a null cause, so the deferred has completed normally and
            // getCompleted returns its value.
            completer.set(deferred.getCompleted())
        }
    }

}
