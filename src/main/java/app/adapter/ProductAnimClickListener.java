/*
 * Animates a tapped product row, then lets an animation listener act on the result. The holder's
 * item view shrinks briefly. A ProductAnimationEndListener built from the product adapter and the
 * bound product is attached to that animation.
 */
package app.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.weldalio.android.models.data.Product;

import app.ui.holders.SectionBindingHolder;

public final class ProductAnimClickListener implements View.OnClickListener {
    public final SectionBindingHolder holder;
    public final ProductAdapter owner;
    public final Product item;

    public ProductAnimClickListener(SectionBindingHolder sectionBindingHolder, ProductAdapter productAdapter, Product product) {
        this.holder = sectionBindingHolder;
        this.owner = productAdapter;
        this.item = product;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.holder.itemView;
        // Short press-in scale around the view's center
        Animation createSelectAnimation = new ScaleAnimation(1.0F, 0.9F, 1.0F, 0.9F, 1, 0.5F, 1, 0.5F);
        createSelectAnimation.setDuration(100L);
        // The listener is attached before the animation starts, so none of its callbacks are
        // missed.
        createSelectAnimation.setAnimationListener(new ProductAnimationEndListener(this.owner, this.item));
        view2.startAnimation(createSelectAnimation);
    }
}
