/*
 * Shows a looping video on a review prompt and attaches listeners to its buttons. connectionUtils
 * is a lateinit field filled by injectDependencies, so that call has to happen before onResume or
 * onViewCreated read it, or they throw. The player is built lazily in onResume and released and
 * nulled in both onPause and onStop, so each resume after a pause builds a fresh player attached
 * to videoView. Network availability at those moments decides whether playback starts
 * automatically and whether errorView is shown.
 */
package com.weldalio.android.presentation.view.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.LeaveReviewScreenBinding
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import app.di.ServiceProvider
import listeners.ReviewClickListener
import app.analytics.NetworkMonitor
import app.listeners.BaseScreenFragment
import app.listeners.LeaveReviewPlayerListener
import app.listeners.ReviewOrOnboardingClickListener

class LeaveReviewFragment : BaseScreenFragment(R.layout.leave_review_screen) {
    val videoUrl = "https://cdn.petapp.example/gifFiles/Review.mp4"
    val viewBinding: LeaveReviewScreenBinding by viewBinding(LeaveReviewScreenBinding::bind)
    private var player: ExoPlayer? = null
    lateinit var connectionUtils: NetworkMonitor
    override fun injectDependencies() {
        super.injectDependencies()
        // The !! makes a missing ServiceProvider component throw a NullPointerException here
        // rather than leave the field unset.
        connectionUtils =
            getComponent(ServiceProvider::class.java)!!.connectivityChecker
    }

    override fun onPause() {
        super.onPause()
        // Releasing here frees the player's resources as soon as the screen leaves the foreground,
        // and nulling it lets onResume build a new one.
        player?.release()
        player = null
    }

    override fun onResume() {
        super.onResume()
        // A player is only built when none exists, and one never exists after onPause or onStop.
        if (player == null) {

            // Seek increments of 10000 ms make the back and forward controls jump ten seconds.
            player = ExoPlayer.Builder(requireContext(), DefaultRenderersFactory(requireContext()))
                .setSeekBackIncrementMs(10000)
                .setSeekForwardIncrementMs(10000)
                .build()
            viewBinding.videoView.player = player
            val dataSourceFactory = DefaultDataSource.Factory(requireContext())
            val videoUri = Uri.parse(videoUrl)
            val videoItem = MediaItem.Builder().setUri(videoUri).build()
            val mediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoItem)

            player?.setMediaSource(mediaSource)
            player?.prepare()
            // Playback starts only if the network is available at this moment; otherwise the
            // player stays prepared but paused.
            player?.playWhenReady = connectionUtils.isNetworkAvailable()
            player?.seekTo(0, 0)
            player?.repeatMode = Player.REPEAT_MODE_ALL
            // The loading indicator is shown before any frame arrives; LeaveReviewPlayerListener
            // is attached last to receive the player's events.
            viewBinding.loading.isVisible = true
            player?.addListener(LeaveReviewPlayerListener(this@LeaveReviewFragment))
        }
    }

    override fun onStop() {
        super.onStop()
        // When onPause has already cleared the player, the ?. call makes this release do nothing.
        player?.release()
        player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logEvent("popup_leaveReview")
        viewBinding.ivCancel.setOnClickListener(ReviewClickListener(2, this))
        viewBinding.btnImpact.setOnClickListener(
            ReviewOrOnboardingClickListener(this@LeaveReviewFragment, 0)
        )
        // errorView visibility is set once, at view creation, from the current network state and
        // is not updated here when connectivity changes.
        viewBinding.errorView.isVisible = !connectionUtils.isNetworkAvailable()
    }
}
