/*
 * Creates the picture_type_item row: inflate builds it, requires the ivPicture child, and returns
 * a binding of the FrameLayout root and that image.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

public final class PictureTypeItemBinding implements Binding {
  @NonNull

  public final FrameLayout root;

  @NonNull
  public final ImageView image;

  public PictureTypeItemBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView image) {
    this.root = rootView;
    this.image = image;
  }

  @NonNull
  public static PictureTypeItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root) {
    // Attachment is off, so root only supplies layout parameters and the caller must add the row
    // itself.
    final View rootView = inflater.inflate(R.layout.picture_type_item, root, false);
    final ImageView image = (ImageView) ViewFinder.findChildViewById(R.id.ivPicture, rootView);
    // A null lookup throws a NullPointerException whose message names the missing ivPicture
    // resource.
    if (image == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.ivPicture);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new PictureTypeItemBinding((FrameLayout) rootView, image);
  }
}
