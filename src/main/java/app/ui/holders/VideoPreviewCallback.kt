package app.ui.holders

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import app.image.listener.ImageLoadListener
import app.image.source.ImageDataSource
import app.image.target.ImageTarget
import com.weldalio.android.presentation.view.adapter.viewholders.VideoViewHolder

class VideoPreviewCallback(val holder: VideoViewHolder) :
        ImageLoadListener<Drawable> {
    /**
     * On failure the video view keeps its current layout.
     */
    override fun onLoadFailed(target: ImageTarget<Drawable>) {
        // Nothing to do when the preview fails to load
    }

    /**
     * Width fills the parent and height follows the preview's minimumHeight, which is 0 when the
     * drawable has no intrinsic height. New params also drop any margins set earlier.
     */
    override fun onResourceReady(resource: Drawable, model: Any, dataSource: ImageDataSource) {
        holder.binding.videoView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, resource.minimumHeight)
    }

}
