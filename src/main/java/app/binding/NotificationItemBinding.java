/*
 * Inflates a notification_item row and returns typed references to its ConstraintLayout root, a
 * material switch and a setting text view. inflate creates the view without attaching it to
 * parent. It then looks up both children in order inside a labeled block; the first one missing
 * ends the block, and id names it in the thrown NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldalio.android.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class NotificationItemBinding implements binding.Binding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwitchMaterial notificationSwitch;

  @NonNull
  public final TextView settingText;

  public NotificationItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SwitchMaterial notificationSwitch, @NonNull TextView settingText) {
    this.rootLayout = rootLayout;
    this.notificationSwitch = notificationSwitch;
    this.settingText = settingText;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout parameters, so the caller must add the
    // returned root to a container itself.
    View rootView = inflater.inflate(R.layout.notification_item, parent, false);
    int id;
    missingId: {
      id = R.id.notificationSwitch;
      SwitchMaterial notificationSwitch =
          (SwitchMaterial) binding.ViewFinder.findChildViewById(R.id.notificationSwitch, rootView);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView settingText = (TextView) binding.ViewFinder.findChildViewById(R.id.tvSetting, rootView);
      if (settingText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found, so a wrong root
      // type shows up as ClassCastException rather than as a missing-view error.
      return new NotificationItemBinding((ConstraintLayout) rootView, notificationSwitch,
          settingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
