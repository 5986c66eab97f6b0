/*
 * Shows products as cards whose width and square image area both equal itemSize in pixels. Each
 * bind sets those sizes and the title. It also starts a Glide load of the product image, which
 * shows a running spinner while loading, crops and rounds the result, and falls back to a rounded
 * rectangle on error. onCreateViewHolder checks three required children before binding
 * product_item. Taps go to a ProductAnimClickListener given the holder, this adapter and the
 * product.
 */
package app.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import com.weldalio.android.R
import com.weldalio.android.models.data.Product

import com.weldalio.android.databinding.ProductItemBinding
import app.helpers.AppUtils
import app.ui.holders.MultiActionCallback
import app.ui.holders.SectionBindingHolder

class ProductAdapter(
  val list: List<Product>,
  val itemSize: Int,
  val onProductClickListener: MultiActionCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount(): Int {
    return list.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    holder as SectionBindingHolder
    val item = list[position]
    holder.apply {
      val handlerLayoutParams = itemView.layoutParams
      // Only the width changes; the height keeps the value it already had.
      handlerLayoutParams.height = handlerLayoutParams.height
      handlerLayoutParams.width = itemSize
      // Assigning the params back makes the view pick up the new width.
      itemView.layoutParams = handlerLayoutParams

      val product = list[position]

      val context = itemView.context
      binding.apply {
        val layoutParams = imageContainer.layoutParams
        layoutParams.height = itemSize
        layoutParams.width = itemSize
        imageContainer.layoutParams = layoutParams
        tvTitle.text = product.title
        // The same pixel radius rounds both the error drawable and the loaded image, so their
        // corners match.
        val radius = context.resources.getDimensionPixelSize(R.dimen.size_20)
        val placeholderDrawable =
          GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(context.getColor(R.color.divider_login))
            cornerRadius = radius.toFloat()
          }
        val request =
          Glide.with(context)
            .load(product.image)
        // A new spinner is made and started on every bind, so it animates while it stands in as
        // the placeholder.
        val spinner = AppUtils.createLoadingSpinner(context)
        spinner.start()
        val requestOptions =
          RequestOptions().run {
            placeholder(spinner)
            centerCrop()
            transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
          }
        request
          .apply(requestOptions)
          .error(placeholderDrawable)
          .into(image)
        itemView.setOnClickListener(ProductAnimClickListener(holder, this@ProductAdapter, item))
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)

    val view = layoutInflater.inflate(R.layout.product_item, parent, false)
    // missingId tracks the lookup in progress, so the exception names the first of image,
    // imageContainer and tvTitle that is absent; these lookups only test presence before
    // ProductItemBinding.bind does the binding.
    var missingId = R.id.image
    val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
    if (image != null) {
      missingId = R.id.imageContainer
      val imageContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.imageContainer)
      if (imageContainer != null) {
        missingId = R.id.tvTitle
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
        if (tvTitle != null) {
          val binding =
            ProductItemBinding.bind(view)
          return SectionBindingHolder(binding)
        }
      }
    }
    throw NullPointerException(
      "Missing required view with ID: " + view.resources.getResourceName(missingId)
    )
  }
}
