package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.weldalio.android.R;

import com.google.android.exoplayer2.ui.PlayerView;

import binding.Binding;
import binding.ViewFinder;

/**
 * Binds a FrameLayout root to play and preview images, a progress bar and an ExoPlayer PlayerView.
 */
public final class VideoTypeItemBinding implements Binding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView play;

    @NonNull
    public final ImageView preview;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final PlayerView videoView;

    public VideoTypeItemBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView play,
            @NonNull final ImageView preview, @NonNull final ProgressBar progressBar,
            @NonNull final PlayerView videoView) {
        this.rootView = rootView;
        this.play = play;
        this.preview = preview;
        this.progressBar = progressBar;
        this.videoView = videoView;
    }

    /**
     * Inflates video_type_item without attaching it to parent. All four children are required, and
     * the first missing one throws.
     */
    @NonNull
    public static VideoTypeItemBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup parent) {
        final View root = inflater.inflate(R.layout.video_type_item, parent, false);

        int missingId;
        // Leaves the block with the id of the first missing view
        lookup:
        {
            final ImageView play = (ImageView) ViewFinder.find(R.id.ivPlay, root);
            if(play == null) {
                missingId = R.id.ivPlay;
                break lookup;
            }
            final ImageView preview = (ImageView) ViewFinder.find(R.id.ivVideoPreview, root);
            if(preview == null) {
                missingId = R.id.ivVideoPreview;
                break lookup;
            }
            // The progress bar is looked up under the loading id.
            final ProgressBar progressBar = (ProgressBar) ViewFinder.find(R.id.loading, root);
            if(progressBar == null) {
                missingId = R.id.loading;
                break lookup;
            }
            // videoView must be a PlayerView; any other view type under this id makes the cast
            // throw.
            final PlayerView videoView = (PlayerView) ViewFinder.find(R.id.videoView, root);
            if(videoView == null) {
                missingId = R.id.videoView;
                break lookup;
            }

            // Reached only once every lookup passed. The root must be a FrameLayout, or this cast
            // throws.
            return new VideoTypeItemBinding((FrameLayout) root, play, preview, progressBar, videoView);
        }
        // Resolves the numeric id to its resource name so the message is readable.
        final String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
