/*
 * Holds the description and point text views of a layout whose root must be a LinearLayout. bind
 * looks up both ids in order and throws a NullPointerException naming the first one it does not
 * find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldalio.android.R;

public final class PointBinding implements binding.Binding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView pointText;

  public PointBinding(@NonNull TextView descriptionText, @NonNull TextView pointText) {
    this.descriptionText = descriptionText;
    this.pointText = pointText;
  }

  @NonNull
  public static PointBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a break reports the right one; if tvDescription is
    // missing, tvPoint is never searched.
    int id;
    missingId: {
      id = R.id.tvDescription;
      TextView descriptionText = (TextView) binding.ViewFinder.findChildViewById(R.id.tvDescription, rootView);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView pointText = (TextView) binding.ViewFinder.findChildViewById(R.id.tvPoint, rootView);
      if (pointText == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new PointBinding(descriptionText, pointText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
