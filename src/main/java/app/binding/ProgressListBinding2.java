/*
 * Nests a ClickerCardBinding as the header beside a progress bar and a list, all supplied by the
 * caller.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class ProgressListBinding2 implements Binding {
    /**
     * Header views are reached through this nested binding rather than through fields of this
     * class.
     */
    @NonNull
    public final ClickerCardBinding header;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RecyclerView listView;

    public ProgressListBinding2(
            @NonNull ClickerCardBinding header,
            @NonNull ProgressBar loadingBar,
            @NonNull RecyclerView listView
    ) {
        this.header = header;
        this.loadingBar = loadingBar;
        this.listView = listView;
    }
}
