/*
 * Finds a button, two images and two text views under a root view by id, and keeps four of them as
 * public final fields. The static bind walks the ids in a fixed order and records each in id
 * before its lookup. On the first null result it throws a NullPointerException that names that
 * id's resource; otherwise it builds the binding from the views found.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

public final class BackButtonBinding implements Binding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor does no checking of its own; bind passes the views it found in the order
   * button, back image, description, title.
   */
  public BackButtonBinding(@NonNull Button button, @NonNull ImageView backImage,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.button = button;
    this.backImage = backImage;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @NonNull
  public static BackButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      // The order matters only for which id is reported: if both btnContinue and ivBack are
      // missing, the error names btnContinue, because the block stops at the first failure.
      id = R.id.btnContinue;
      Button btnContinue = ViewFinder.find(R.id.btnContinue, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewFinder.find(R.id.ivBack, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDog;
      ImageView ivDog = ViewFinder.find(R.id.ivDog, rootView);
      if (ivDog == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewFinder.find(R.id.tvDescription, rootView);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.find(R.id.tvTitle, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      return new BackButtonBinding(btnContinue, ivBack, tvDescription, tvTitle);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into the full
    // resource name that ends the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
