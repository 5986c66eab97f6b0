/*
 * Holds four views, an animation view, a button and two text views, as public final fields set
 * once by the constructor; nothing here inflates or looks views up, so the caller must find and
 * pass every one.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import binding.Binding;

public final class AnimatedButtonTextBinding implements Binding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  public AnimatedButtonTextBinding(@NonNull LottieAnimationView animationView,
      @NonNull Button button, @NonNull TextView titleText,
      @NonNull TextView descriptionText) {
    this.animationView = animationView;
    this.button = button;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }
}
