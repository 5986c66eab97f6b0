/*
 * Builds the course list's VPN row: inflate creates the layout and hands its root to bind, which
 * finds the text view and wraps both. bind also serves views inflated elsewhere, so the same rules
 * apply to them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.weldalio.android.R;
import binding.ViewFinder;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class LinearTextBinding implements Binding {
  @NonNull

  public final LinearLayout root;

  @NonNull
  public final TextView text;

  public LinearTextBinding(
      @NonNull LinearLayout root,
      @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  /**
   * Inflates course_vpn_item, the course list's VPN row.
   */
  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.course_vpn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated layout: each view is the one whose id is the field's name.
   */
  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; the cast is evaluated before the text lookup.
    return new LinearTextBinding((LinearLayout) rootView,
        ViewFinder.findRequiredView(R.id.text, rootView));
  }
}
