/*
 * Glide listener for the video preview image. On success it resizes the holder's videoView to full
 * width and the drawable's minimum height; on failure it changes nothing. Both methods return
 * false, so Glide still applies the image or error to the target.
 */
package app.ui.holders

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.load.DataSource as ImageDataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener as ImageLoadListener
import com.bumptech.glide.request.target.Target as ImageTarget
import com.weldalio.android.presentation.view.adapter.viewholders.VideoViewHolder

class VideoPreviewCallback(val holder: VideoViewHolder) :
        ImageLoadListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: ImageTarget<Drawable>, isFirstResource: Boolean): Boolean {
        // Nothing to do when the preview fails to load
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: ImageTarget<Drawable>?, dataSource: ImageDataSource, isFirstResource: Boolean): Boolean {
        // getMinimumHeight gives the intrinsic height or 0. For example, a 540 px tall drawable
        // yields a 540 px video view, and a drawable with no intrinsic height yields 0.
        holder.binding.videoView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, resource.minimumHeight)
        return false
    }

}
