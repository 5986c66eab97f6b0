/*
 * Checks that an inflated clicker-card view tree holds every required child and wraps some of them
 * in final fields. bind looks up nine ids in a fixed order and builds the binding only if all nine
 * are found, including ivClickerA, ivClickerB and tvTitleA, which get no field. The first id that
 * is missing is turned into its resource name and thrown as an exception.
 */
package app.binding;

import binding.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldalio.android.R;
import com.google.android.material.card.MaterialCardView;

public final class ClickerCardBinding implements binding.Binding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView clickerA;

  @NonNull
  public final LinearLayout clickerB;

  @NonNull
  public final ImageView ivAvatarA;

  @NonNull
  public final ImageView ivAvatarB;

  @NonNull
  public final LinearLayout llHeaderA;

  @NonNull
  public final LinearLayout llHeaderB;

  /**
   * The arguments follow field order, with the root first and then the A and B views in pairs.
   */
  public ClickerCardBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView clickerA,
      @NonNull LinearLayout clickerB, @NonNull ImageView ivAvatarA, @NonNull ImageView ivAvatarB,
      @NonNull LinearLayout llHeaderA, @NonNull LinearLayout llHeaderB) {
    this.rootView = rootView;
    this.clickerA = clickerA;
    this.clickerB = clickerB;
    this.ivAvatarA = ivAvatarA;
    this.ivAvatarB = ivAvatarB;
    this.llHeaderA = llHeaderA;
    this.llHeaderB = llHeaderB;
  }

  /**
   * Runs one lookup after another inside a labelled block; any null breaks out with id still set
   * to that lookup. Example: if ivAvatarB and llHeaderA are both absent, the loop stops at
   * ivAvatarB and the message names that id.
   */
  @NonNull
  public static ClickerCardBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.clickerA;
      MaterialCardView clickerA = (MaterialCardView) ViewFinder.findChild(id, rootView);
      if (clickerA == null) {
        break missingId;
      }

      id = R.id.clickerB;
      LinearLayout clickerB = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (clickerB == null) {
        break missingId;
      }

      id = R.id.ivAvatarA;
      ImageView ivAvatarA = (ImageView) ViewFinder.findChild(id, rootView);
      if (ivAvatarA == null) {
        break missingId;
      }

      id = R.id.ivAvatarB;
      ImageView ivAvatarB = (ImageView) ViewFinder.findChild(id, rootView);
      if (ivAvatarB == null) {
        break missingId;
      }

      id = R.id.ivClickerA;
      ImageView ivClickerA = (ImageView) ViewFinder.findChild(id, rootView);
      if (ivClickerA == null) {
        break missingId;
      }

      id = R.id.ivClickerB;
      ImageView ivClickerB = (ImageView) ViewFinder.findChild(id, rootView);
      if (ivClickerB == null) {
        break missingId;
      }

      id = R.id.llHeaderA;
      LinearLayout llHeaderA = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (llHeaderA == null) {
        break missingId;
      }

      id = R.id.llHeaderB;
      LinearLayout llHeaderB = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (llHeaderB == null) {
        break missingId;
      }

      id = R.id.tvTitleA;
      TextView tvTitleA = (TextView) ViewFinder.findChild(id, rootView);
      if (tvTitleA == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found, so a root of
      // another type still fails with ClassCastException.
      return new ClickerCardBinding((LinearLayout) rootView, clickerA, clickerB, ivAvatarA,
          ivAvatarB, llHeaderA, llHeaderB);
    }
    // getResourceName turns the numeric id into a readable package:id/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
