/*
 * Groups a card stack view, an image, a linear progress indicator and a text view as final fields.
 * Construction only stores the four references, so callers find or inflate the views and pass them
 * in constructor order.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class CardStackBinding implements binding.Binding {
  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView textView;

  public CardStackBinding(@NonNull CardStackView cardStackView, @NonNull ImageView imageView,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView textView) {
    this.cardStackView = cardStackView;
    this.imageView = imageView;
    this.progressIndicator = progressIndicator;
    this.textView = textView;
  }
}
