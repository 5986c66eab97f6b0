/*
 * Declares callbacks for video playback progress in seconds and for completion.
 */
package app.listener

import com.weldalio.android.models.domain.VideoContentItem

interface VideoContentListener {
    fun onVideoProgress(content: VideoContentItem, seconds: Int)
    fun onVideoCompleted()
}
