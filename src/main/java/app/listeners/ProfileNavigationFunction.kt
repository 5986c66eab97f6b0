/*
 * Callback whose action is chosen by kind. Kind 0 opens the paywall with the source "profile".
 * Kind 1 hands a new DialogCallbackListener for the fragment to its reviewResolver. Other kinds
 * report whether the bundle lacks the given key.
 */
package app.listeners

import android.os.Bundle
import app.args.ArgumentHelper
import app.solvinix.DialogCallbackListener
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.solvinix.SolviNixFragment

/**
 * kind 0 expects a ProfileFragment, 1 a SolviNixFragment, and anything else a Bundle with a
 * String key in p1.
 */
class ProfileNavigationFunction(private val kind: Int, private val owner: Any) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val f = owner as ProfileFragment
                f.openPaywall("profile")
            }
            1 -> {
                val f = owner as SolviNixFragment
                f.reviewResolver.onEvent(DialogCallbackListener(f))
            }
            else -> {
                val bundle = owner as Bundle
                val key = p1 as String
                // Only this branch returns a Boolean, true when ArgumentHelper.has finds no such
                // key; the other kinds return Unit.
                return !ArgumentHelper.has(bundle, key)
            }
        }
        return Unit
    }
}
