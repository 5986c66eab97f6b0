/*
 * Gives typed access to the child views of an inflated layout: three CardCheckBoxView options, a
 * back image and a skip text. The static bind finds each child by resource id through ViewFinder,
 * in a fixed order, and passes them to the constructor. The constructor can also be called
 * directly with views the caller already holds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldalio.android.R;
import com.weldalio.android.presentation.view.custom.CardCheckBoxView;

import binding.Binding;
import binding.ViewFinder;

public final class DogParentPickerBinding implements Binding {
  @NonNull
  public final CardCheckBoxView dogParentContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final CardCheckBoxView puppyParentContainer;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final CardCheckBoxView wannabeDogParentContainer;

  public DogParentPickerBinding(@NonNull CardCheckBoxView dogParentContainer,
      @NonNull ImageView backImage, @NonNull CardCheckBoxView puppyParentContainer,
      @NonNull TextView skipText, @NonNull CardCheckBoxView wannabeDogParentContainer) {
    this.dogParentContainer = dogParentContainer;
    this.backImage = backImage;
    this.puppyParentContainer = puppyParentContainer;
    this.skipText = skipText;
    this.wannabeDogParentContainer = wannabeDogParentContainer;
  }

  /**
   * Binds the child views of the given root; throws if a required one is missing.
   */
  @NonNull
  public static DogParentPickerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the first view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path below. Lookups stop at the first null, so only one missing id is ever
    // reported.
    missingId: {
      id = R.id.dogParentContainer;
      CardCheckBoxView dogParentContainer = ViewFinder.findRequiredView(id, rootView);
      if (dogParentContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewFinder.findRequiredView(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.puppyParentContainer;
      CardCheckBoxView puppyParentContainer = ViewFinder.findRequiredView(id, rootView);
      if (puppyParentContainer == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewFinder.findRequiredView(id, rootView);
      if (tvSkip == null) {
        break missingId;
      }

      // tvTitle must also be present for bind to succeed, even though the constructor takes only
      // five views.
      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.findRequiredView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wannabeDogParentContainer;
      CardCheckBoxView wannabeDogParentContainer = ViewFinder.findRequiredView(id, rootView);
      if (wannabeDogParentContainer == null) {
        break missingId;
      }

      // The root must be a ScrollView: any other root type throws ClassCastException here, even
      // when every child was found.
      ScrollView root = (ScrollView) rootView;

      return new DogParentPickerBinding(dogParentContainer, ivBack,
          puppyParentContainer, tvSkip, wannabeDogParentContainer);
    }
    // Converts the numeric id into its package:type/entry resource name, so the exception message
    // names the view, e.g. the ivBack entry, instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
