/*
 * Binds the lessons screen: a nested error block, two back controls, the lessons list, two toolbar
 * variants, a progress bar and two titles. bind first finds the internetError view and binds its
 * subtree through CloseDescriptionBinding.bind, then checks the remaining ids in a fixed order.
 * The first missing id stops the process and is thrown by its resource name. The root must be a
 * ConstraintLayout, and the llToolbar view must exist, but neither is kept; the binding has no
 * getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

public final class LessonsScreenBinding implements Binding {
  /**
   * A nested binding for the included error layout rather than a plain view.
   */
  @NonNull
  public final CloseDescriptionBinding internetError;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout ivBackNew;

  @NonNull
  public final RecyclerView lessons;

  /**
   * llToolbarA and llToolbarB have different container types, ConstraintLayout and LinearLayout,
   * and each has its own title field.
   */
  @NonNull
  public final ConstraintLayout llToolbarA;

  @NonNull
  public final LinearLayout llToolbarB;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleB;

  public LessonsScreenBinding(@NonNull CloseDescriptionBinding internetError,
      @NonNull ImageView ivBack, @NonNull FrameLayout ivBackNew, @NonNull RecyclerView lessons,
      @NonNull ConstraintLayout llToolbarA, @NonNull LinearLayout llToolbarB,
      @NonNull ProgressBar progress, @NonNull TextView title, @NonNull TextView titleB) {
    this.internetError = internetError;
    this.ivBack = ivBack;
    this.ivBackNew = ivBackNew;
    this.lessons = lessons;
    this.llToolbarA = llToolbarA;
    this.llToolbarB = llToolbarB;
    this.progress = progress;
    this.title = title;
    this.titleB = titleB;
  }

  @NonNull
  public static LessonsScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.internetError;
      // This lookup is tested with != null, unlike the others; if it fails, control falls out of
      // the if and the block, and id still holds R.id.internetError, so the throw names it.
      View internetError = ViewFinder.findChildViewById(id, rootView);
      if (internetError != null) {
        // The nested layout is bound before the other lookups, so anything that
        // CloseDescriptionBinding.bind throws takes effect before a missing sibling can be
        // reported.
        CloseDescriptionBinding binding_internetError = CloseDescriptionBinding.bind(internetError);
        id = R.id.ivBack;
        ImageView ivBack = ViewFinder.findChildViewById(id, rootView);
        if (ivBack == null) {
          break missingId;
        }

        id = R.id.ivBackNew;
        FrameLayout ivBackNew = ViewFinder.findChildViewById(id, rootView);
        if (ivBackNew == null) {
          break missingId;
        }

        id = R.id.lessons;
        RecyclerView lessons = ViewFinder.findChildViewById(id, rootView);
        if (lessons == null) {
          break missingId;
        }

        // llToolbar must be present for bind to succeed, but it is not passed to the constructor.
        id = R.id.llToolbar;
        LinearLayout llToolbar = ViewFinder.findChildViewById(id, rootView);
        if (llToolbar == null) {
          break missingId;
        }

        id = R.id.llToolbarA;
        ConstraintLayout llToolbarA = ViewFinder.findChildViewById(id, rootView);
        if (llToolbarA == null) {
          break missingId;
        }

        id = R.id.llToolbarB;
        LinearLayout llToolbarB = ViewFinder.findChildViewById(id, rootView);
        if (llToolbarB == null) {
          break missingId;
        }

        id = R.id.progress;
        ProgressBar progress = ViewFinder.findChildViewById(id, rootView);
        if (progress == null) {
          break missingId;
        }

        id = R.id.title;
        TextView title = ViewFinder.findChildViewById(id, rootView);
        if (title == null) {
          break missingId;
        }

        id = R.id.titleB;
        TextView titleB = ViewFinder.findChildViewById(id, rootView);
        if (titleB == null) {
          break missingId;
        }

        // The root must be a ConstraintLayout, although it is not kept.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // Nine views are passed; llToolbar and the root are left out.
        return new LessonsScreenBinding(binding_internetError, ivBack, ivBackNew, lessons,
            llToolbarA, llToolbarB, progress, title, titleB);
      }
    }
    // Reached only through a break or a missing internetError, and in either case id names the
    // failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
