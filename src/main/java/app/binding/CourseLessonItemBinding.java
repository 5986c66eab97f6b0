/*
 * Builds the views of a course lesson list row: inflate creates course_lesson_item and looks up
 * five children in a fixed order. It either returns a binding holding them with the root or throws
 * when any one is missing.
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

public final class CourseLessonItemBinding implements Binding {
  @NonNull

  public final ConstraintLayout root;

  @NonNull
  public final ImageView lessonCompleteImage;

  @NonNull
  public final ImageView lessonImage;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final TextView lessonDescription;

  public CourseLessonItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView lessonCompleteImage,
      @NonNull ImageView lessonImage,
      @NonNull TextView freeText,
      @NonNull TextView lessonTitle,
      @NonNull TextView lessonDescription) {
    this.root = rootView;
    this.lessonCompleteImage = lessonCompleteImage;
    this.lessonImage = lessonImage;
    this.freeText = freeText;
    this.lessonTitle = lessonTitle;
    this.lessonDescription = lessonDescription;
  }

  @NonNull
  public static CourseLessonItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root) {
    // Attachment is off, so root only supplies layout parameters and the returned row is not yet
    // in any parent.
    final View rootView = inflater.inflate(R.layout.course_lesson_item, root, false);
    // id always names the view being looked up, so when a lookup gives null, the id left here is
    // that of the missing view.
    int id = R.id.ivLessonComplete;
    final ImageView lessonCompleteImage = (ImageView) ViewFinder.findChildViewById(R.id.ivLessonComplete, rootView);
    if (lessonCompleteImage != null) {
      id = R.id.ivLessonImage;
      final ImageView lessonImage = (ImageView) ViewFinder.findChildViewById(R.id.ivLessonImage, rootView);
      if (lessonImage != null) {
        id = R.id.tvFree;
        final TextView freeText = (TextView) ViewFinder.findChildViewById(R.id.tvFree, rootView);
        if (freeText != null) {
          id = R.id.tvLessonTitle;
          final TextView lessonTitle = (TextView) ViewFinder.findChildViewById(R.id.tvLessonTitle, rootView);
          if (lessonTitle != null) {
            id = R.id.tvSmallLessonDescription;
            final TextView lessonDescription = (TextView) ViewFinder.findChildViewById(R.id.tvSmallLessonDescription, rootView);
            // Reached only when all five lookups succeed; the root must be a ConstraintLayout or
            // the cast throws.
            if (lessonDescription != null) {
              return new CourseLessonItemBinding((ConstraintLayout) rootView, lessonCompleteImage, lessonImage, freeText, lessonTitle, lessonDescription
              );
            }
          }
        }
      }
    }
    // Example: if ivLessonImage is missing, the chain stops after setting id to
    // R.id.ivLessonImage, and the exception message names that resource; the later views are never
    // looked up.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
