/*
 * Binds IxneVelFragmentBinding to a fragment's existing root view, so it works only while the
 * fragment has a view.
 */
package com.weldalio.android.presentation.view.fragments.ixneVelFragment

import androidx.fragment.app.Fragment
import com.weldalio.android.databinding.IxneVelFragmentBinding

object BindingFactory : Function1<Fragment, IxneVelFragmentBinding> {

  override fun invoke(fragment: Fragment): IxneVelFragmentBinding {
    // requireView throws IllegalStateException when the fragment has no view yet, or no longer has
    // one.
    val rootView = fragment.requireView()

    return IxneVelFragmentBinding.bind(rootView)
  }
}
