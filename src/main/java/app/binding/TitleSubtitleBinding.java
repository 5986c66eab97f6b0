/*
 * Binds an inflated layout's title and subtitle text views through ViewFinder.findRequiredView. It
 * keeps the passed view as the root that getRoot returns for AndroidX ViewBinding.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;
import com.weldalio.android.R;

import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class TitleSubtitleBinding implements Binding, ViewBinding {
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView subtitle;
  public TitleSubtitleBinding(@NonNull TextView title, @NonNull TextView subtitle) {
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * Written only by bind, after the two views are found.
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
  public static TitleSubtitleBinding bind(@NonNull View rootView) {
    // The title is looked up before the subtitle, because Java evaluates arguments left to right.
    TitleSubtitleBinding binding = new TitleSubtitleBinding(
        ViewFinder.findRequiredView(R.id.title, rootView),
        ViewFinder.findRequiredView(R.id.subtitle, rootView));
    binding.root = rootView;
    return binding;
  }
}
