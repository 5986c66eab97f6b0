/*
 * Holds the views of a video screen: an ExoPlayer PlayerView, two buttons, a text input, a rating
 * bar, a progress bar, a title, an image, three dividers, and an included layout kept as a binding
 * object. It has no root and no factory, so the caller passes every view in.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.exoplayer2.ui.PlayerView;

import binding.Binding;

public final class VideoPlayerBinding implements Binding {
  @NonNull

  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final GiftBinding includedLayout;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  /**
   * Parameters follow neither the field order nor a grouping by role: the dividers come third to
   * fifth and playerView comes last. The three divider Views, like the two Buttons, share a type,
   * so a swap still compiles.
   */
  public VideoPlayerBinding(
      @NonNull Button firstButton,
      @NonNull Button secondButton,
      @NonNull View firstDivider,
      @NonNull View secondDivider,
      @NonNull View thirdDivider,
      @NonNull AppCompatEditText inputField,
      @NonNull GiftBinding includedLayout,
      @NonNull ImageView image,
      @NonNull ProgressBar progressBar,
      @NonNull RatingBar ratingBar,
      @NonNull TextView titleView,
      @NonNull PlayerView playerView) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.includedLayout = includedLayout;
    this.inputField = inputField;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.titleView = titleView;
    this.image = image;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }
}
