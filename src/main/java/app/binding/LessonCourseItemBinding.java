package app.binding;

import binding.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.weldalio.android.R;

/**
 * Holds the views of one lesson course card with a CardView root, each one final and never null.
 */
public final class LessonCourseItemBinding implements binding.Binding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView comingSoon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  public LessonCourseItemBinding(@NonNull CardView rootView, @NonNull ImageView backgroundImage,
      @NonNull TextView comingSoon, @NonNull TextView description, @NonNull TextView status,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.comingSoon = comingSoon;
    this.description = description;
    this.status = status;
    this.title = title;
  }

  /**
   * Inflates lesson_course_item without attaching it, so the caller adds the card itself. The
   * parent may be null, and then it supplies no layout params.
   */
  @NonNull
  public static LessonCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.lesson_course_item, parent, false);
    // Leaving the block early keeps the id of the first missing child view.
    int id;
    missingId: {
      // Each id is set before its lookup, so the exception names the first missing view.
      id = R.id.ivBackground;
      ImageView backgroundImage = (ImageView) ViewFinder.findChild(id, rootView);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.tvComingSoon;
      TextView comingSoon = (TextView) ViewFinder.findChild(id, rootView);
      if (comingSoon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = (TextView) ViewFinder.findChild(id, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView status = (TextView) ViewFinder.findChild(id, rootView);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewFinder.findChild(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a CardView, or this cast throws ClassCastException.
      return new LessonCourseItemBinding((CardView) rootView, backgroundImage, comingSoon,
          description, status, title);
    }
    // getResourceName itself throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
