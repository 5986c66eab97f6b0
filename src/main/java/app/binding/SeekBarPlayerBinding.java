/*
 * Holds the controls of a seek-bar player: three images, the seek bar, a time label and a frame
 * container, all given to the constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class SeekBarPlayerBinding implements Binding {
  @NonNull

  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final TextView timeLabel;

  /**
   * timeLabel comes before containerFrame here, unlike the fields; the three ImageView parameters
   * share a type, so only order keeps them apart.
   */
  public SeekBarPlayerBinding(
      @NonNull ImageView firstImage,
      @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage,
      @NonNull SeekBar seekBar,
      @NonNull TextView timeLabel,
      @NonNull FrameLayout containerFrame) {
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.seekBar = seekBar;
    this.timeLabel = timeLabel;
    this.containerFrame = containerFrame;
  }
}
