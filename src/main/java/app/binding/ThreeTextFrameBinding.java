package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

/**
 * Holds three text views and a frame layout, all final and set once.
 */
public final class ThreeTextFrameBinding implements Binding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public ThreeTextFrameBinding(@NonNull TextView firstText, @NonNull FrameLayout frameLayout,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.firstText = firstText;
    this.frameLayout = frameLayout;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
