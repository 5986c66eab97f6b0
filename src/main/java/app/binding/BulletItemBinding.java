/*
 * Inflates the bullet item layout and pairs its root with its single text view, throwing when the
 * text view cannot be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldalio.android.R;


import binding.Binding;
import binding.ViewFinder;

public final class BulletItemBinding implements Binding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  public BulletItemBinding(@NonNull LinearLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @NonNull
  public static BulletItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // Passing false keeps the new view detached from parent, so parent only shapes its layout
    // params and the caller decides when to attach it.
    View view = inflater.inflate(R.layout.bullet_type_item, parent, false);
    int id;
    missingId: {
      id = R.id.tvText;
      TextView text = (TextView) ViewFinder.find(id,view);
      if (text == null) {
        break missingId;
      }

      return new BulletItemBinding((LinearLayout) view, text);
    }
    // The message names the id that failed: for example, a missing tvText view gives "Missing
    // required view with ID: " followed by its full resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));}
}
