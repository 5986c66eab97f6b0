package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldalio.android.core.customview.PawProgressView;

/**
 * Combines a ConstraintLayout root, a nested AskTrainerBinding, a custom PawProgressView and plain
 * views. All fields are final, and the constructor assigns its arguments without checks.
 */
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
}
