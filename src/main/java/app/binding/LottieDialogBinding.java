package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import binding.Binding;

/**
 * Groups the views of a dialog built around a LottieAnimationView: the animation, a button, a
 * title and a subtitle. There is no lookup method, so the caller supplies all four.
 */
public final class LottieDialogBinding implements Binding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public LottieDialogBinding(@NonNull LottieAnimationView animation, @NonNull Button button,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.animation = animation;
    this.button = button;
    this.title = title;
    this.subtitle = subtitle;
  }
}
