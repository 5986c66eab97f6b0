package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * A CardView root with one text view, both set at construction.
 */
public final class CardTextBinding2 implements binding.Binding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView textView;

  public CardTextBinding2(@NonNull CardView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

}
