package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldalio.android.R;

import binding.Binding;

public final class TextTypeItemBinding implements Binding, androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public TextTypeItemBinding(@NonNull final TextView firstText, @NonNull final TextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Inflates text_type_item detached from parent. The root is checked before the cast, so a null
     * result gives a clear error.
     */
    @NonNull
    public static TextTypeItemBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup parent) {
        final View root = inflater.inflate(R.layout.text_type_item, parent, false);

        if(root == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the only text view of this layout
        final TextView firstText = (TextView) root;

        // Both fields point at the same view, so a change made through either one shows on that
        // single view.
        return new TextTypeItemBinding(firstText, firstText);
    }

  @NonNull
  @Override
  public TextView getRoot() {
    return firstText;
  }

  // The three-argument form that the programs list calls, as Android's view binding
  // has it; attached to parent when attachToParent is true.
  @NonNull
  public static TextTypeItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    TextTypeItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
