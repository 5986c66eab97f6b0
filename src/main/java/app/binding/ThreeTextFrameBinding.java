/*
 * Holds three text views and a FrameLayout, all found by id under a root that is kept apart from
 * the fields, and implements ViewBinding by returning that root. bind looks the four views up
 * through ViewFinder.findRequiredView, builds the holder, and then records the root.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;
import com.weldalio.android.R;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class ThreeTextFrameBinding implements Binding, ViewBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public ThreeTextFrameBinding(@NonNull TextView firstText, @NonNull FrameLayout frameLayout,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.firstText = firstText;
    this.frameLayout = frameLayout;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Set only by bind; an instance built directly with the constructor returns null from getRoot.
   */
  private View root;

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Binds an inflated layout: each view is the one whose id is the field's name.
   */
  @NonNull
  public static ThreeTextFrameBinding bind(@NonNull View rootView) {
    ThreeTextFrameBinding binding = new ThreeTextFrameBinding(
        ViewFinder.findRequiredView(R.id.firstText, rootView),
        ViewFinder.findRequiredView(R.id.frameLayout, rootView),
        ViewFinder.findRequiredView(R.id.secondText, rootView),
        ViewFinder.findRequiredView(R.id.thirdText, rootView));
    // This must follow construction, since the constructor takes no root; the root may be any View
    // type because it is never cast.
    binding.root = rootView;
    return binding;
  }
}
