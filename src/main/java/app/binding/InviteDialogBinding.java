/*
 * Binds an inflated invite dialog layout. bind finds a button, an image and three text views by
 * id, throws naming the first one absent, and records the root LinearLayout. The class implements
 * both the project's Binding and AndroidX ViewBinding, and getRoot returns the stored root. When
 * the binding was built through the constructor directly, getRoot returns the button's root view
 * instead.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

public final class InviteDialogBinding implements Binding, androidx.viewbinding.ViewBinding {
  @NonNull
  public final Button button;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView maybeLater;
  @NonNull
  public final TextView description;
  @NonNull
  public final TextView title;
  /**
   * Set only by bind; it stays null when the constructor is called directly.
   */
  private LinearLayout rootView;
  public InviteDialogBinding(@NonNull Button button, @NonNull ImageView image,
      @NonNull TextView maybeLater, @NonNull TextView description, @NonNull TextView title) {
    this.button = button;
    this.image = image;
    this.maybeLater = maybeLater;
    this.description = description;
    this.title = title;
  }

  @NonNull
  public static InviteDialogBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.btnInviteMore;
      Button button = (Button) ViewFinder.find(id,view);
      if (button == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView image = (ImageView) ViewFinder.find(id,view);
      if (image == null) {
        break missingId;
      }

      id = R.id.maybeLater;
      TextView maybeLater = (TextView) ViewFinder.find(id,view);
      if (maybeLater == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = (TextView) ViewFinder.find(id,view);
      if (description == null) {
        break missingId;
      }

      // This is the last required lookup; getting past it means all five views exist.
      id = R.id.tvTitle;
      TextView title = (TextView) ViewFinder.find(id,view);
      if (title == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a wrong root type shows up only once
      // all ids are present.
      LinearLayout rootView = (LinearLayout) view;
      InviteDialogBinding binding =
          new InviteDialogBinding(button, image, maybeLater, description, title);
      // Assigned after construction because the constructor takes no root parameter.
      binding.rootView = rootView;
      return binding;
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The root is kept by bind; otherwise the button's root view stands for it. */
  @Override
  @NonNull
  public View getRoot() {
    return rootView != null ? rootView : button.getRootView();
  }
}
