package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

public final class ListSectionItemBinding implements Binding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    public ListSectionItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView list
    ) {
        this.root = root;
        this.list = list;
    }

    /**
     * Inflates list_section_item and binds rvList. The parent may be null and only supplies layout
     * parameters. Throws if rvList is absent.
     */
    @NonNull
    public static ListSectionItemBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent
    ) {
        // With attachToRoot false the view is not added to parent, so the caller must add it
        // itself.
        View root = inflater.inflate(R.layout.list_section_item, parent, false);

        RecyclerView list =
                (RecyclerView) ViewFinder.findChildViewById(R.id.rvList, root);

        if (list == null) {
            // binded views must be available, if not then something is amiss!
            String name = root.getResources().getResourceName(R.id.rvList);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ListSectionItemBinding(
                (ConstraintLayout) root,
                list
        );
    }

  // The three-argument form that the programs list calls, as Android's view binding
  // has it; attached to parent when attachToParent is true.
  @NonNull
  public static ListSectionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    ListSectionItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.root);
    }
    return binding;
  }

  // The nested list under its layout id, as the programs list reads it
  @NonNull
  public RecyclerView getRvList() {
    return list;
  }
}
