/*
 * Holds a ConstraintLayout root, an overlay typed only as View, a ProgressBar, a TextView and an
 * ExoPlayer PlayerView, all set once by the constructor. Because overlay is a plain View, any view
 * type can be passed, but callers must cast it to reach subclass methods.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import binding.Binding;

public final class PlayerScreenBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View overlay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text;

  @NonNull
  public final PlayerView playerView;

  public PlayerScreenBinding(@NonNull ConstraintLayout root, @NonNull View overlay,
      @NonNull ProgressBar progress, @NonNull TextView text, @NonNull PlayerView playerView) {
    this.root = root;
    this.overlay = overlay;
    this.progress = progress;
    this.text = text;
    this.playerView = playerView;
  }
}
