/*
 * Inflates the settings_item layout and wraps its ConstraintLayout root together with the
 * tvSetting text view. The static inflate builds the view tree, checks for the one required child
 * and only then constructs the binding. The constructor stores both references unchanged.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

/**
 * View binding class for layout file R.layout.settings_item.
 */
public final class SettingItemBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView settingText;

  public SettingItemBinding(@NonNull ConstraintLayout root, @NonNull TextView settingText) {
    this.root = root;
    this.settingText = settingText;
  }

  /**
   * Inflates the layout without attaching it to the parent; throws if the text view is missing.
   */
  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller must add
    // the root to a container itself. A null parent is also accepted by this signature.
    View root = inflater.inflate(R.layout.settings_item, parent, false);
    TextView tvSetting = ViewFinder.findRequiredView(R.id.tvSetting, root);
    // A missing tvSetting is reported by its resource name in a NullPointerException, so no
    // binding with a null text field is ever returned.
    if (tvSetting == null) {
      String missingId = root.getResources().getResourceName(R.id.tvSetting);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's top view is a ConstraintLayout; otherwise ClassCastException
    // is thrown after the lookup has succeeded.
    return new SettingItemBinding((ConstraintLayout) root, tvSetting);
  }
}
