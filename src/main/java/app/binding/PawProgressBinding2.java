/*
 * Inflates or binds course_progress_header and exposes its ConstraintLayout root, a nested
 * AskTrainerBinding for the included header, and five child views. inflate always inflates without
 * attaching, optionally adds the root to parent afterwards, then delegates to bind, so both paths
 * build the binding the same way. bind finds each child by id through ViewFinder.findRequiredView
 * and builds the nested binding from the included view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.weldalio.android.R;
import binding.ViewFinder;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldalio.android.core.customview.PawProgressView;

public final class PawProgressBinding2 implements binding.Binding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AskTrainerBinding headerInclude;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PawProgressView pawProgress;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public PawProgressBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull AskTrainerBinding headerInclude, @NonNull Button actionButton,
      @NonNull ImageView imageView, @NonNull PawProgressView pawProgress,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.headerInclude = headerInclude;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.pawProgress = pawProgress;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Inflates course_progress_header, the course list's progress header.
   */
  @NonNull
  public static PawProgressBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below means the root gets parent's layout parameters
    // at inflation but is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.course_progress_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated layout: each view is the one whose id is the field's name.
   */
  @NonNull
  public static PawProgressBinding2 bind(@NonNull View rootView) {
    // Java evaluates arguments left to right, so the root cast happens first and headerInclude is
    // bound before the other lookups; an exception from an earlier argument prevents the later
    // lookups from running.
    return new PawProgressBinding2((ConstraintLayout) rootView,
        AskTrainerBinding.bind(ViewFinder.findRequiredView(R.id.headerInclude, rootView)),
        ViewFinder.findRequiredView(R.id.actionButton, rootView),
        ViewFinder.findRequiredView(R.id.imageView, rootView),
        ViewFinder.findRequiredView(R.id.pawProgress, rootView),
        ViewFinder.findRequiredView(R.id.titleText, rootView),
        ViewFinder.findRequiredView(R.id.subtitleText, rootView));
  }
}
