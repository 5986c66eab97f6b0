/*
 * Checks a lesson screen's view tree for its required children and exposes them as final fields.
 * bind walks fourteen ids in a fixed order, stops at the first one missing and throws with its
 * resource name. The internetError child is first found as a plain View and then handed to
 * CloseDescriptionBinding.bind, so the field holds a nested binding instead of a view. vToolbar
 * and the cast root are required before construction but are not stored.
 */
package app.binding;

import binding.ViewFinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.weldalio.android.R;

public final class LessonScreenBinding implements binding.Binding {
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * This holds a nested binding for the included error layout, not the view itself.
   */
  @NonNull
  public final CloseDescriptionBinding internetError;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout ivClose;

  @NonNull
  public final FrameLayout ivCloseV2;

  @NonNull
  public final RecyclerView lessonContent;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final LinearLayout newToolbar;

  @NonNull
  public final LinearLayout newToolbarCentered;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvLessonNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * The arguments follow field order; vToolbar and the root are not parameters.
   */
  public LessonScreenBinding(@NonNull LottieAnimationView animationView,
      @NonNull CloseDescriptionBinding internetError,
      @NonNull ImageView ivBack, @NonNull FrameLayout ivClose, @NonNull FrameLayout ivCloseV2,
      @NonNull RecyclerView lessonContent, @NonNull TextView lessonTitle,
      @NonNull LinearLayout newToolbar, @NonNull LinearLayout newToolbarCentered,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvLessonNumber, @NonNull TextView tvTitle) {
    this.animationView = animationView;
    this.internetError = internetError;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivCloseV2 = ivCloseV2;
    this.lessonContent = lessonContent;
    this.lessonTitle = lessonTitle;
    this.newToolbar = newToolbar;
    this.newToolbarCentered = newToolbarCentered;
    this.tvCourseTitle = tvCourseTitle;
    this.tvLessonNumber = tvLessonNumber;
    this.tvTitle = tvTitle;
  }

  /**
   * The lookups run in the order of the statements below, and the first null ends the block with
   * id naming that view.
   */
  @NonNull
  public static LessonScreenBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView =
          (LottieAnimationView) ViewFinder.findChild(id, rootView);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.internetError;
      // The error child is fetched as a plain View because its type matters only to the nested
      // binding that is built next.
      View internetError = ViewFinder.findChild(id, rootView);
      if (internetError == null) {
        break missingId;
      }
      // The nested bind runs as soon as internetError is found, before ivBack is looked up, so
      // anything it fails on surfaces ahead of the later ids.
      CloseDescriptionBinding binding_internetError = CloseDescriptionBinding.bind(internetError);

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewFinder.findChild(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FrameLayout ivClose = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCloseV2;
      FrameLayout ivCloseV2 = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (ivCloseV2 == null) {
        break missingId;
      }

      id = R.id.lessonContent;
      RecyclerView lessonContent = (RecyclerView) ViewFinder.findChild(id, rootView);
      if (lessonContent == null) {
        break missingId;
      }

      id = R.id.lessonTitle;
      TextView lessonTitle = (TextView) ViewFinder.findChild(id, rootView);
      if (lessonTitle == null) {
        break missingId;
      }

      id = R.id.newToolbar;
      LinearLayout newToolbar = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (newToolbar == null) {
        break missingId;
      }

      id = R.id.newToolbarCentered;
      LinearLayout newToolbarCentered =
          (LinearLayout) ViewFinder.findChild(id, rootView);
      if (newToolbarCentered == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = (TextView) ViewFinder.findChild(id, rootView);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvLessonNumber;
      TextView tvLessonNumber = (TextView) ViewFinder.findChild(id, rootView);
      if (tvLessonNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.findChild(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // This is checked last: a layout that has every stored view but no vToolbar still fails
      // here, and the message names vToolbar.
      id = R.id.vToolbar;
      ConstraintLayout vToolbar = (ConstraintLayout) ViewFinder.findChild(id, rootView);
      if (vToolbar == null) {
        break missingId;
      }

      // The root view has to be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // The object is built only after all fourteen lookups and the root cast have succeeded.
      return new LessonScreenBinding(animationView, binding_internetError, ivBack, ivClose,
          ivCloseV2, lessonContent, lessonTitle, newToolbar, newToolbarCentered, tvCourseTitle,
          tvLessonNumber, tvTitle);
    }
    // The failing id becomes a package:id/entry name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
