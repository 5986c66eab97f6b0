/*
 * Builds a PostcardFragmentBinding from a fragment's already-created view by looking up each child
 * by id. It fails fast with a NullPointerException naming the first missing id, so a layout change
 * surfaces at binding time instead of as a later null.
 */
package com.weldalio.android.presentation.view.fragments.postcard

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.weldalio.android.databinding.PostcardFragmentBinding
import binding.ViewFinder
import com.weldalio.android.R

class PostcardBindingInflater : (Fragment) -> PostcardFragmentBinding {

  override fun invoke(fragment: Fragment): PostcardFragmentBinding {
    // requireView throws IllegalStateException if this runs before the view is created or after it
    // is destroyed.
    val rootView = fragment.requireView()
    val btnShare = ViewFinder.findChildViewById(R.id.btnShare, rootView) as Button?
    if (btnShare == null) {
      // getResourceName yields the full package, type and entry name, which makes the missing id
      // readable in the crash message.
      throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.btnShare)))
    }
    val ivClose = ViewFinder.findChildViewById(R.id.ivClose, rootView) as ImageView?
    if (ivClose == null) {
      throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ivClose)))
    }
    val ivPostcard = ViewFinder.findChildViewById(R.id.ivPostcard, rootView) as ImageView?
    if (ivPostcard == null) {
      throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ivPostcard)))
    }
    val tvSave = ViewFinder.findChildViewById(R.id.tvSave, rootView) as TextView?
    if (tvSave == null) {
      throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tvSave)))
    }
    val tvTitle = ViewFinder.findChildViewById(R.id.tvTitle, rootView) as TextView?
    if (tvTitle == null) {
      throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tvTitle)))
    }
    // the root view must be a ConstraintLayout
    rootView as ConstraintLayout

    // The cast above smart-casts rootView, so it can be passed here as the ConstraintLayout root;
    // another root type throws ClassCastException before construction.
    return PostcardFragmentBinding(rootView, btnShare, ivClose, ivPostcard, tvSave, tvTitle)
  }
}
