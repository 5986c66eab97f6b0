package com.weldalio.android.presentation.view.activity

import a8.ViewBindingDelegate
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
import b8.ViewBindingConfig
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
import e.BackPressCallback
import e.HostActivity
import e2.NavBarHelper
import binding.ViewFinder
import galteren.PlayerStateListener
import galteren.ViewInsetsMarginListener
import j.BaseLayoutActivity
import view.compat.InsetsHelper
import view.compat.WindowHelper
import com.weldalio.android.databinding.FullScreenVideoActivityBinding
import com.weldalio.android.databinding.PlayerCustomControlsBinding

class VideoFullScreenActivity : BaseLayoutActivity(R.layout.full_screen_video_activity) {
    val viewBinding: FullScreenVideoActivityBinding by ViewBindingDelegate(
        ViewBindingConfig.EMPTY_CALLBACK,
        viewBinder@{ activity: HostActivity ->
            val rootView = ViewBindingConfig.findRootView(activity)
            // missingId follows the view being looked up, so the error below names the first one
            // not found.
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
    private val viewCustomControlsBinding: PlayerCustomControlsBinding by ViewBindingDelegate(
        ViewBindingConfig.EMPTY_CALLBACK
    ) { activity: HostActivity ->
        PlayerCustomControlsBinding.bind(ViewBindingConfig.findRootView(activity))
    }

    private var player: ExoPlayer? = null

    private var contentItem: VideoContentItem? = null
    private var savedPosition = 0L
    private var videoUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowHelper.setupMinVersionNotScrolledTopBar(window, false)
        window.navigationBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NavBarHelper.setupMinVersionNotScrolledBottomBar(window)
        }

        setContentView(R.layout.full_screen_video_activity)

        // The controls' margins are read once here and handed to the insets listener together with
        // the view.
        viewBinding.playerView.findViewById<View>(R.id.playerControls)?.let { controls ->
            val params = controls.layoutParams as ViewGroup.MarginLayoutParams
            val leftMargin = params.leftMargin
            val rightMargin = params.rightMargin
            val bottomMargin = params.bottomMargin
            InsetsHelper.ListenerCompat.setOnApplyWindowInsetsListener(
                viewBinding.root,
                ViewInsetsMarginListener(controls, leftMargin, rightMargin, bottomMargin)
            )
        }

        // Without an extra, a placeholder item with an empty URL and position 0 is used, so the
        // player is handed Uri.parse("").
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
            onBackPressedDispatcher.onBackPressed()
        }

        onBackPressedDispatcher.addCallback(this, object : BackPressCallback(true) {
            override fun handleOnBackPressed() {
                // If the player is still live, its current position is saved here. If it was
                // already released, contentItem already holds the position saved at that point.
                player?.let {
                    savedPosition = it.currentPosition
                    contentItem?.lastPosition = savedPosition
                }
                val intent = Intent()
                intent.putExtra(INTENT_KEY_CONTENT, contentItem)
                // The caller gets the updated item back under INTENT_KEY_CONTENT and can resume
                // from the returned position.
                this@VideoFullScreenActivity.setResult(RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // The player is released on every pause and rebuilt in onResume, so onStop then finds it
        // null and does nothing.
        player?.let {
            savedPosition = it.currentPosition
            contentItem?.lastPosition = savedPosition
            player!!.release()
            player = null
        }
    }

    override fun onResume() {
        super.onResume()
        // The null check keeps a repeated resume from building another player over a live one.
        if (player == null) {

            player = ExoPlayer.Builder(this, DefaultRenderersFactory(this))
                .setSeekBackIncrementMs(10000L)
                .setSeekForwardIncrementMs(10000L)
                .build()
            viewBinding.playerView.player = player

            val dataSourceFactory = DefaultDataSource.Factory(this)
            val sourceUri = Uri.parse(videoUrl)

            val mediaItem = MediaItem.Builder().setUri(sourceUri).build()
            // Media is always built as HLS, so videoUrl is expected to point at an HLS playlist.
            val mediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            player?.setMediaSource(mediaSource)

            player?.prepare()
            player?.playWhenReady = true
            // The arguments are window 0 and a position in ms, so a savedPosition of 45000
            // restarts at 0:45.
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

    companion object {
        const val INTENT_KEY_CONTENT = "content"

        /**
         * This builds the intent that onCreate reads, with the item passed as a parcelable extra.
         */
        fun createIntent(
            context: Context, contentItem: VideoContentItem
        ): Intent {
            val intent = Intent(context, VideoFullScreenActivity::class.java)
            intent.putExtra(INTENT_KEY_CONTENT, contentItem)
            return intent
        }
    }

}
