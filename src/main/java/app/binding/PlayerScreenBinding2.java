/*
 * Groups a button, a plain View, an image view, a progress bar and an ExoPlayer PlayerView in
 * final fields. The constructor stores them in argument order, with no lookup and no root field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerScreenBinding2 implements binding.Binding {
  @NonNull
  public final Button button;

  /**
   * This field is typed as the base View class, so any view subclass can be passed here.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PlayerView playerView;

  public PlayerScreenBinding2(@NonNull Button button, @NonNull View view,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull PlayerView playerView) {
    this.button = button;
    this.view = view;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.playerView = playerView;
  }

}
