package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The header and list of the settings screen (settings_fragment): containerFrame is the close
 * button of the redesigned toolbar (ivCloseV2), image the back arrow (ivBack), secondText the
 * redesigned centred title (newToolbarCentered), firstText the classic title.
 */
public final class RecyclerHeaderBinding implements ViewBinding {
    @NonNull public final FrameLayout containerFrame;
    @NonNull public final ImageView image;
    @NonNull public final LinearLayout secondText;
    @NonNull public final TextView firstText;
    @NonNull public final TextView tvProgress;
    @NonNull public final RecyclerView settings;

    public RecyclerHeaderBinding(@NonNull FrameLayout containerFrame, @NonNull ImageView image,
            @NonNull LinearLayout secondText, @NonNull TextView firstText, @NonNull TextView tvProgress,
            @NonNull RecyclerView settings) {
        this.containerFrame = containerFrame;
        this.image = image;
        this.secondText = secondText;
        this.firstText = firstText;
        this.tvProgress = tvProgress;
        this.settings = settings;
    }

    @NonNull
    @Override
    public View getRoot() {
        return (View) settings.getParent().getParent();
    }

    /** The settings list, under the name the list's setup reads. */
    @NonNull
    public RecyclerView getRecyclerView() {
        return settings;
    }
}
