/*
 * Groups a RecyclerView, an overlay view, a nested CloseDescriptionBinding for player controls, a
 * thumbnail image, a progress bar, a title text and an ExoPlayer PlayerView as final fields set
 * once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerListBinding implements binding.Binding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final CloseDescriptionBinding playerControls;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PlayerView playerView;

  /**
   * overlayView is typed as a plain View, so any view class fits there; playerControls is stored
   * as a whole binding, and its own fields reach the included views.
   */
  public PlayerListBinding(@NonNull RecyclerView recyclerView, @NonNull View overlayView,
      @NonNull CloseDescriptionBinding playerControls, @NonNull ImageView thumbnailView,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText,
      @NonNull PlayerView playerView) {
    this.recyclerView = recyclerView;
    this.overlayView = overlayView;
    this.playerControls = playerControls;
    this.thumbnailView = thumbnailView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.playerView = playerView;
  }
}
