/*
 * Forwards the product to the adapter's onProductClickListener when an animation ends, ignoring
 * its start and repeats, so the click acts only after the animation finishes.
 */
package app.adapter

import android.view.animation.Animation

import com.weldalio.android.models.data.Product

class ProductAnimationEndListener(
  val adapter: ProductAdapter,
  val product: Product,
) : Animation.AnimationListener {

  override fun onAnimationStart(animation: Animation) {}

  override fun onAnimationEnd(animation: Animation) {
    adapter.onProductClickListener.invoke(product)
  }

  override fun onAnimationRepeat(animation: Animation) {}
}
