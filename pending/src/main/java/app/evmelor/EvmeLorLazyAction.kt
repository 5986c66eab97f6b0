/*
 * Runs one of two deferred actions chosen by id: 0 returns the EvmeLorScreenData stored in an
 * EvmeLorFragment's arguments, and every other id works on an n_2 target and returns true. The
 * target must be the type its id expects, or the cast throws.
 */
package app.evmelor

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.evmelor.EvmeLorFragment
import editor.n_2
import z1.a0_2

class EvmeLorLazyAction(val id: Int, val target: Any) : () -> Any {
    override fun invoke(): Any {
        when (id) {
            0 -> {
                // Reads the screen data passed in the fragment arguments.
                val fragment = target as EvmeLorFragment
                // This key has the same text as EvmeLorScreenData.SCREEN_KEY.
                val parcelable = fragment.requireArguments().getParcelable<Parcelable>("EvmeLorScreenData")
                // A missing argument yields null, and the cast to a non-null type then throws.
                return parcelable as EvmeLorScreenData
            }
            else -> {
                val node = target as n_2
                val state = node.M
                val requester = node.R
                if (!state.b()) {
                    a0_2.a(requester)
                } else {
                    state.c?.a()
                }
                return true
            }
        }
    }
}
