/*
 * Holds a ConstraintLayout root, a progress bar and an ExoPlayer PlayerView, all supplied to the
 * constructor; it has no factory or getRoot, and nothing here starts or controls playback.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import binding.Binding;

public final class VideoProgressBinding implements Binding {
  @NonNull

  public final ConstraintLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PlayerView playerView;

  public VideoProgressBinding(
      @NonNull ConstraintLayout root,
      @NonNull ProgressBar progressBar,
      @NonNull PlayerView playerView) {
    this.root = root;
    this.progressBar = progressBar;
    this.playerView = playerView;
  }
}
