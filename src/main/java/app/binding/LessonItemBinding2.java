/*
 * Inflates the lesson item layout and binds five children, two image views and three text views,
 * found in a fixed order. The first missing id ends the search and raises a NullPointerException
 * naming it. Otherwise the root ConstraintLayout and all five views go into one binding whose
 * fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldalio.android.R;


import binding.Binding;
import binding.ViewFinder;

public final class LessonItemBinding2 implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView completeIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView freeLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  public LessonItemBinding2(@NonNull ConstraintLayout root, @NonNull ImageView completeIcon,
      @NonNull ImageView image, @NonNull TextView freeLabel, @NonNull TextView title,
      @NonNull TextView description) {
    this.root = root;
    this.completeIcon = completeIcon;
    this.image = image;
    this.freeLabel = freeLabel;
    this.title = title;
    this.description = description;
  }

  @NonNull
  public static LessonItemBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // Passing false returns the inflated root itself, which the ConstraintLayout cast below needs,
    // and leaves attaching to the caller.
    View view = inflater.inflate(R.layout.lesson_lesson_item, parent, false);
    int id;
    missingId: {
      // This order decides which id the error names when several are missing. For example, with
      // both ivLessonComplete and tvFree absent, only ivLessonComplete is reported.
      id = R.id.ivLessonComplete;
      ImageView completeIcon = (ImageView) ViewFinder.find(id,view);
      if (completeIcon == null) {
        break missingId;
      }

      id = R.id.ivLessonImage;
      ImageView image = (ImageView) ViewFinder.find(id,view);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView freeLabel = (TextView) ViewFinder.find(id,view);
      if (freeLabel == null) {
        break missingId;
      }

      id = R.id.tvLessonTitle;
      TextView title = (TextView) ViewFinder.find(id,view);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSmallLessonDescription;
      TextView description = (TextView) ViewFinder.find(id,view);
      if (description == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The two images share one type and the three
      // texts another, so a swap among them would still compile.
      return new LessonItemBinding2((ConstraintLayout) view, completeIcon, image, freeLabel, title,
          description);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));}
}
