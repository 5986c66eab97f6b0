/*
 * Plays one HLS video full screen and hands the reached position back to the caller. onCreate
 * takes the URL and last position from the item under INTENT_KEY_CONTENT, or uses a placeholder
 * when none came. Each onResume without a player builds a fresh ExoPlayer and seeks to
 * savedPosition. onPause and onStop store the current position in savedPosition and in the item,
 * then release the player. Back, from the system or the close image, returns the item in a
 * RESULT_OK intent that resultFromExtras reads.
 */
package com.weldalio.android.presentation.view.activity

import androidx.activity.ComponentActivity as HostActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.viewBinding
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldalio.android.R
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import binding.ViewFinder
import galteren.PlayerStateListener
import galteren.ViewInsetsMarginListener
import com.weldalio.android.databinding.FullScreenVideoActivityBinding
import com.weldalio.android.databinding.PlayerCustomControlsBinding

class VideoFullScreenActivity : AppCompatActivity(R.layout.full_screen_video_activity) {
    val viewBinding: FullScreenVideoActivityBinding by viewBinding(
        emptyVbCallback(),
        viewBinder@{ activity: HostActivity ->
            val rootView = findRootView(activity)
            // missingId follows the lookup in progress so the exception names the absent view: if
            // loading is found but playerView is not, it names playerView.
            var missingId = R.id.loading
            val loading = ViewFinder.findChildViewById(R.id.loading, rootView) as ProgressBar?
            if (loading != null) {
                missingId = R.id.playerView
                val playerView = ViewFinder.findChildViewById(R.id.playerView, rootView) as PlayerView?
                if (playerView != null) {
                    return@viewBinder FullScreenVideoActivityBinding(rootView as ConstraintLayout, loading, playerView)
                }
            }
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    )
    /**
     * This binding is built from the activity's root view, the same root the main binding starts
     * from.
     */
    private val viewCustomControlsBinding: PlayerCustomControlsBinding by viewBinding(
        emptyVbCallback()
    ) { activity: HostActivity ->
        PlayerCustomControlsBinding.bind(findRootView(activity))
    }

    private var player: ExoPlayer? = null

    private var contentItem: VideoContentItem? = null
    private var savedPosition = 0L
    private var videoUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From here on, content draws behind the system bars, and the controls' margins are handed
        // to an insets listener below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.navigationBarColor = Color.TRANSPARENT
        // isNavigationBarContrastEnforced exists only from API 29 (Q); turning it off stops the
        // system drawing a scrim behind the transparent navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        setContentView(R.layout.full_screen_video_activity)

        // The margins are read once, before any insets apply, and if the player view has no
        // playerControls child, no listener is installed.
        viewBinding.playerView.findViewById<View>(R.id.playerControls)?.let { controls ->
            val params = controls.layoutParams as ViewGroup.MarginLayoutParams
            val leftMargin = params.leftMargin
            val rightMargin = params.rightMargin
            val bottomMargin = params.bottomMargin
            ViewCompat.setOnApplyWindowInsetsListener(
                viewBinding.root,
                ViewInsetsMarginListener(controls, leftMargin, rightMargin, bottomMargin)
            )
        }

        // This is null when the caller sent no item, in which case a placeholder with state
        // NO_PLAY and position 0 takes its place.
        contentItem = intent.getParcelableExtra(INTENT_KEY_CONTENT)

        if (contentItem != null) {
            savedPosition = contentItem!!.lastPosition
            videoUrl = contentItem!!.videoUrl
        } else {
            contentItem = VideoContentItem(
                "0",
                ContentType.VIDEO,
                "",
                "",
                false,
                false,
                0L,
                VideoState.NO_PLAY
            )
            savedPosition = 0L
            videoUrl = ""
        }

        viewCustomControlsBinding.image.setOnClickListener {
            // The close image goes through the dispatcher so it takes the same path as a system
            // back press.
            onBackPressedDispatcher.onBackPressed()
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With a live player the current position is taken; once onPause has released it,
                // the position saved there is returned instead.
                player?.let {
                    savedPosition = it.currentPosition
                    contentItem?.lastPosition = savedPosition
                }
                val intent = Intent()
                intent.putExtra(INTENT_KEY_CONTENT, contentItem)
                this@VideoFullScreenActivity.setResult(RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // onPause and onStop both save and release, but whichever runs first nulls player, so the
        // other finds nothing to do and cannot overwrite the position.
        player?.let {
            savedPosition = it.currentPosition
            contentItem?.lastPosition = savedPosition
            player!!.release()
            player = null
        }
    }

    override fun onResume() {
        super.onResume()
        // A rebuild happens on the first resume after every pause or stop, since both of them null
        // player.
        if (player == null) {

            player = ExoPlayer.Builder(this, DefaultRenderersFactory(this))
                .setSeekBackIncrementMs(10000L)
                .setSeekForwardIncrementMs(10000L)
                .build()
            viewBinding.playerView.player = player

            val dataSourceFactory = DefaultDataSource.Factory(this)
            val sourceUri = Uri.parse(videoUrl)

            val mediaItem = MediaItem.Builder().setUri(sourceUri).build()
            // The source is always built as HLS, so videoUrl has to point at an HLS playlist.
            val mediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            player?.setMediaSource(mediaSource)

            player?.prepare()
            player?.playWhenReady = true
            // Seeks to item 0 at savedPosition in milliseconds; e.g. after a pause at 42000 the
            // new player starts at 42 s.
            player?.seekTo(0, savedPosition)
            player?.addListener(PlayerStateListener(this))
        }
    }

    override fun onStop() {
        super.onStop()
        player?.let {
            savedPosition = it.currentPosition
            contentItem?.lastPosition = savedPosition
            player!!.release()
            player = null
        }
    }

    companion object IntentBuilder {
        const val INTENT_KEY_CONTENT = "content"

        /**
         * Uses the same INTENT_KEY_CONTENT key that onCreate reads and the back handler writes.
         */
        fun createIntent(
            context: Context, contentItem: VideoContentItem
        ): Intent {
            val intent = Intent(context, VideoFullScreenActivity::class.java)
            intent.putExtra(INTENT_KEY_CONTENT, contentItem)
            return intent
        }

        /**
         * Reads the item that the player hands back: whether it was playing when the player closed,
         * and the position it reached; null when the result carries no item.
         */
        fun resultFromExtras(extras: Bundle): Pair<Boolean, Long>? {
            val item = extras.getParcelable<VideoContentItem>(INTENT_KEY_CONTENT) ?: return null
            // e.g. an item in state PLAY at 42000 gives (true, 42000), and any other state gives
            // false with the same position.
            return (item.videoState == VideoState.PLAY) to item.lastPosition
        }
    }

}
