/*
 * Builds a ListPageBinding from a fragment's existing view by looking up each required child by id
 * and throwing a NullPointerException that names the first missing one. The result is constructed
 * positionally, so the argument order at the end is where any mismatch between found views and
 * binding fields would arise.
 */
package com.weldalio.android.presentation.view.fragments.productlist

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListPageBinding
import binding.ViewFinder
import com.weldalio.android.R

class ProductListBindingInflater : (Fragment) -> ListPageBinding {

  override fun invoke(fragment: Fragment): ListPageBinding {
    // requireView throws if the view does not exist yet; ProductListFragment calls this inflater
    // on every getBinding call, so each call repeats all lookups.
    val rootView = fragment.requireView()
    val ivBack = ViewFinder.findChildViewById(R.id.ivBack, rootView) as ImageView?
    if (ivBack == null) {
      throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ivBack)))
    }
    // Each cast must match the view class used in the layout for that id; a different class throws
    // ClassCastException rather than the NullPointerException below.
    val ivCloseV2 = ViewFinder.findChildViewById(R.id.ivCloseV2, rootView) as FrameLayout?
    if (ivCloseV2 == null) {
      throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ivCloseV2)))
    }
    val newToolbarCentered = ViewFinder.findChildViewById(R.id.newToolbarCentered, rootView) as LinearLayout?
    if (newToolbarCentered == null) {
      throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.newToolbarCentered)))
    }
    val products = ViewFinder.findChildViewById(R.id.products, rootView) as RecyclerView?
    if (products == null) {
      throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.products)))
    }
    val progress = ViewFinder.findChildViewById(R.id.progress, rootView) as ProgressBar?
    if (progress == null) {
      throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.progress)))
    }
    val title = ViewFinder.findChildViewById(R.id.title, rootView) as TextView?
    if (title == null) {
      throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.title)))
    }
    val tvTitle = ViewFinder.findChildViewById(R.id.tvTitle, rootView) as TextView?
    if (tvTitle == null) {
      throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tvTitle)))
    }
    val vToolbar = ViewFinder.findChildViewById(R.id.vToolbar, rootView) as ConstraintLayout?
    if (vToolbar == null) {
      throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.vToolbar)))
    }
    // the root view must be a ConstraintLayout
    rootView as ConstraintLayout

    // Arguments are positional, so their order must follow ListPageBinding's constructor
    // parameters exactly, not the lookup order above.
    return ListPageBinding(ivCloseV2, ivBack, newToolbarCentered, progress, title, tvTitle, products)
  }
}
