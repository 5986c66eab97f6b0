/*
 * Holds three CardView references, an image and a text, all passed to the constructor and never
 * reassigned. The argument order places the image between the second and third cards, so
 * positional callers must follow the signature exactly.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import binding.Binding;

public final class ThreeCardBinding implements Binding {
  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final TextView text;

  public ThreeCardBinding(@NonNull CardView cardFirst, @NonNull CardView cardSecond,
      @NonNull ImageView image, @NonNull CardView cardThird, @NonNull TextView text) {
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.image = image;
    this.cardThird = cardThird;
    this.text = text;
  }
}
