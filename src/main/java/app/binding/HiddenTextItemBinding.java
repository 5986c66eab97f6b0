package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldalio.android.R;

import com.google.android.exoplayer2.ui.PlayerView;

import binding.Binding;
import binding.ViewFinder;

/**
 * Holds one row with hidden text and an inline video: a preview image, a play icon, a loading bar,
 * a container and an ExoPlayer PlayerView.
 */
public final class HiddenTextItemBinding implements Binding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView hiddenText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final PlayerView playerView;

  public HiddenTextItemBinding(@NonNull LinearLayout root, @NonNull TextView hiddenText,
      @NonNull ImageView playIcon, @NonNull ImageView previewImage, @NonNull ProgressBar progress,
      @NonNull FrameLayout videoContainer, @NonNull PlayerView playerView) {
    this.root = root;
    this.hiddenText = hiddenText;
    this.playIcon = playIcon;
    this.previewImage = previewImage;
    this.progress = progress;
    this.videoContainer = videoContainer;
    this.playerView = playerView;
  }

  @NonNull
  public static HiddenTextItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent
      ) {
    View view = inflater.inflate(R.layout.hidden_text_type_item, parent, false);
    // Set before each lookup so the error path names the exact view that was missing.
    int id;
    missingId: {
      id = R.id.hiddenText;
      TextView hiddenText = (TextView) ViewFinder.find(id,view);
      if (hiddenText == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView playIcon = (ImageView) ViewFinder.find(id,view);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.ivVideoPreview;
      ImageView previewImage = (ImageView) ViewFinder.find(id,view);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar progress = (ProgressBar) ViewFinder.find(id,view);
      if (progress == null) {
        break missingId;
      }

      id = R.id.videoContent;
      FrameLayout videoContainer = (FrameLayout) ViewFinder.find(id,view);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout places a view of another type under
      // this ID.
      id = R.id.videoView;
      PlayerView playerView = (PlayerView) ViewFinder.find(id,view);
      if (playerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if hidden_text_type_item does not have a
      // LinearLayout root.
      return new HiddenTextItemBinding((LinearLayout) view, hiddenText, playIcon, previewImage,
          progress, videoContainer, playerView);
    }
    // The numeric ID is turned into its resource name so the exception message is readable.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));}
}
