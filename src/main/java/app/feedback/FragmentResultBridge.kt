/*
 * Adapts a ResultCallback to fragment results: the Parcelable stored under key is forwarded only
 * when it is Identifiable, and a missing or other value is dropped.
 */
package app.feedback

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import app.navigation.Identifiable
import app.navigation.ResultCallback

class FragmentResultBridge(
    val key: String,
    val listener: ResultCallback
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val model = bundle.getParcelable<Parcelable>(key) as? Identifiable
        model?.let(listener::onResult)
    }
}
