/*
 * Pairs a Lottie animation view with a button in one immutable holder filled by the constructor.
 */
package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import binding.Binding;

public final class LottieButtonBinding implements Binding {
  @NonNull
  public final LottieAnimationView animation;
  @NonNull
  public final Button button;
  public LottieButtonBinding(@NonNull LottieAnimationView animation, @NonNull Button button) {
    this.animation = animation;
    this.button = button;
  }
}
