/*
 * Collects a RecyclerView, a nested CloseDescriptionBinding for the toolbar, two images, a
 * FrameLayout, a LinearLayout and two texts, all supplied to the constructor and fixed afterwards.
 * No root view is stored and nothing here looks views up. The caller must locate every view and
 * build the nested toolbar binding before creating this one.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class MainContentBinding implements Binding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CloseDescriptionBinding toolbar;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameters follow the field declaration order, so a positional call can be checked field by
   * field against the list above.
   */
  public MainContentBinding(@NonNull RecyclerView recycler,
      @NonNull CloseDescriptionBinding toolbar, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull FrameLayout frame, @NonNull LinearLayout linear,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.frame = frame;
    this.linear = linear;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
