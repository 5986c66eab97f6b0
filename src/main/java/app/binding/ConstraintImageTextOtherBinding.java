/*
 * Inflates a row layout with a picture and a title and wraps its constraint-layout root and those
 * two children in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.weldalio.android.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintImageTextOtherBinding implements binding.Binding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ConstraintImageTextOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  /** Inflates a problem row (R.layout.dog_knowledge_behavior_item: picture and title). */
  @NonNull
  public static ConstraintImageTextOtherBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the row itself, which makes the cast valid; when
    // attachToParent is true the row is added afterwards, and parent must then be non-null.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.dog_knowledge_behavior_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both children are found under the new root by their own ids, image first and then text.
    return new ConstraintImageTextOtherBinding(root, root.findViewById(R.id.imageView), root.findViewById(R.id.textView));
  }
}
