/*
 * Verifies that an inflated player-controls layout contains duration, fullscreen, pause, play,
 * position and progress views, but keeps only the fullscreen ImageView. The static bind checks
 * each id in a fixed order through ViewFinder. At the first one missing, it throws
 * NullPointerException naming that id, and it also requires the root to be a ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import binding.Binding;
import binding.ViewFinder;

public final class PlayerControlsBinding implements Binding {
  @NonNull
  public final ImageView image;

  public PlayerControlsBinding(@NonNull ImageView image) {
    this.image = image;
  }

  /**
   * Checks that all player control views are present; throws if one is missing.
   */
  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    // Tracks the id being checked, so the error path can report exactly which lookup failed.
    int id;
    missingId: {
      // Five of the six ids come from the ExoPlayer UI library's R class and one from the app's
      // own R, so the layout must declare views from both sets.
      id = com.google.android.exoplayer2.ui.R.id.exo_duration;
      TextView exoDuration = ViewFinder.findRequiredView(id, rootView);
      if (exoDuration == null) {
        break missingId;
      }

      id = com.weldalio.android.R.id.exoFullscreen;
      ImageView exoFullscreen = ViewFinder.findRequiredView(id, rootView);
      if (exoFullscreen == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_pause;
      ImageView exoPause = ViewFinder.findRequiredView(id, rootView);
      if (exoPause == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_play;
      ImageView exoPlay = ViewFinder.findRequiredView(id, rootView);
      if (exoPlay == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_position;
      TextView exoPosition = ViewFinder.findRequiredView(id, rootView);
      if (exoPosition == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewFinder.findRequiredView(id, rootView);
      if (exoProgress == null) {
        break missingId;
      }

      // This cast runs only after all six views are found; a root of another type throws
      // ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Only exoFullscreen is stored, as image. The other five views are checked for presence and
      // not retained.
      return new PlayerControlsBinding(exoFullscreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
