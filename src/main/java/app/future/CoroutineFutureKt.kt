/*
 * Exposes a Deferred as a ListenableFuture whose outcome is set once the Deferred completes, by
 * way of a CompleterCallback.
 */
package app.future

import android.annotation.SuppressLint
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

@SuppressLint("RestrictedApi")
fun <T> Deferred<T>.toFuture(): ListenableFuture<T> {
    return CallbackToFutureAdapter.getFuture(
        { completer ->
            // The completion handle serves as the future's tag
            invokeOnCompletion(CompleterCallback(completer, this))
        }
    )
}
