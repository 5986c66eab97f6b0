/*
 * Plays one HLS video, described by the screen data in the fragment arguments, in an ExoPlayer
 * bound to the layout's player view, and sets up the title, click handlers and an offline overlay
 * around it. The player exists only between onResume and the next onPause or onStop. onResume
 * builds and prepares it, restoring the saved position and play-when-ready flag. Pause and stop
 * both save those two values before releasing the player and clearing the reference.
 * connectionUtils is lateinit and is read in onViewCreated and onResume, so injectDependencies has
 * to have run before either.
 */
package com.weldalio.android.presentation.view.fragments.dogbehaviour

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import app.presentation.bindings.ActionClickListener
import app.presentation.bindings.ResultObserver
import app.presentation.bindings.UiStateObserver
import com.weldalio.android.R
import com.weldalio.android.databinding.DogBehaviorContentFragmentBinding
import com.weldalio.android.databinding.PlayerCustomControlsBinding
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import app.di.AppGraph
import app.di.ServiceProvider
import app.ui.dogbehaviour.DogBehaviorClickListener
import app.ui.dogbehaviour.DogBehaviorContentConsumer
import app.ui.dogbehaviour.DogBehaviorContentProvider
import app.ui.dogbehaviour.DogBehaviorContentScreenData
import app.ui.dogbehaviour.DogBehaviorContentViewModel
import app.ui.dogbehaviour.DogBehaviorPlayerListener
import app.ui.dogbehaviour.DogBehaviorVideoResultListener
import app.interactors.DogBehaviorInteractor
import app.analytics.NetworkMonitor
import by.kirich1409.viewbindingdelegate.viewBinding
import app.base.ViewModelFactory

class DogBehaviorContentFragment : BaseScreenFragment(R.layout.dog_behavior_content_fragment) {
    lateinit var viewModel: DogBehaviorContentViewModel
    /**
     * Read once, on first access; the !! throws if the arguments hold no parcelable under this
     * key.
     */
    val screenData: DogBehaviorContentScreenData by lazy {
        requireArguments().getParcelable<DogBehaviorContentScreenData>("DogBehaviorContentScreenData")!!
    }

    lateinit var dogBehaviorInteractor: DogBehaviorInteractor

    /**
     * Saved on pause or stop and used as the seek target when onResume rebuilds the player; it
     * starts at 0, so the first playback begins at the start.
     */
    var playbackPosition: Long = 0
    /**
     * Keeps the play or pause state across a release, so a video the user paused stays paused
     * after returning.
     */
    var playWhenReady = true
    val cdnBaseUrl = "https://cdn.petvideos.example/dogBehavior/"

    lateinit var connectionUtils: NetworkMonitor

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            DogBehaviorVideoResultListener(this)
        )

    val viewBinding by viewBinding(DogBehaviorContentFragmentBinding::bind)

    private val viewCustomControlsBinding by viewBinding(PlayerCustomControlsBinding::bind)

    var player: ExoPlayer? = null

    override fun injectDependencies() {
        super.injectDependencies()

        // Both lookups use !!, so a missing component throws here.
        dogBehaviorInteractor = getComponent(AppGraph::class.java)!!.dogBehaviorInteractor
        connectionUtils = getComponent(ServiceProvider::class.java)!!.connectivityChecker
    }

    override fun onPause() {
        super.onPause()

        // Position and flag must be read before release, which discards the player state.
        if (player != null) {
            playbackPosition = player?.currentPosition ?: 0
            playWhenReady = player?.playWhenReady ?: true

            player?.release()
        }
        player = null
    }

    override fun onResume() {
        super.onResume()

        if (player == null) {
            // Each resume builds a fresh player because the previous one was released and nulled
            // on pause or stop.
            player = ExoPlayer.Builder(
                requireContext(),
                DefaultRenderersFactory(
                    requireContext()
                )
            )
                .setSeekBackIncrementMs(10000)
                .setSeekForwardIncrementMs(10000)
                .build()
            viewBinding.playerView.player = player

            val dataSourceFactory = DefaultDataSource.Factory(requireContext())

            // The URL from the screen data is loaded through the HLS factory, so it has to point
            // at an HLS playlist.
            val uri = Uri.parse(screenData.item.videoUrl)
            val item = MediaItem.Builder()
                .setUri(uri).build()

            val mediaSource: HlsMediaSource =
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(item)

            player?.setMediaSource(mediaSource)

            player?.prepare()
            // Offline, this is false even when the saved flag is true, so the player prepares at
            // the saved position without starting.
            player?.playWhenReady = playWhenReady && connectionUtils.isNetworkAvailable()
            // Seeks within window 0 to the saved position; for example, after a pause at 42000 ms
            // the rebuilt player resumes at 42000 ms.
            player?.seekTo(0, playbackPosition)

            // The progress bar is shown each time a new player is built.
            viewBinding.progressBar.isVisible = true
            player?.addListener(DogBehaviorPlayerListener(this))
        }
    }

    override fun onStop() {
        super.onStop()
        // After onPause has run, the player is already null here, so the values saved there are
        // kept instead of being overwritten with defaults.
        if (player != null) {
            playbackPosition = player?.currentPosition ?: 0
            playWhenReady = player?.playWhenReady ?: true

            player?.release()
        }
        player = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val videoView = viewBinding.playerView
        // Only the exact string "vertical" picks the taller size_420 height; any other value gets
        // size_230.
        videoView.layoutParams.height = if (screenData.item.orientation == "vertical") {
            resources.getDimensionPixelOffset(R.dimen.size_420)
        } else {
            resources.getDimensionPixelOffset(R.dimen.size_230)
        }
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(DogBehaviorContentProvider(this), DogBehaviorContentConsumer())
        ).get(DogBehaviorContentViewModel::class.java)

        viewModel.resultsLiveData.observe(viewLifecycleOwner) { UiStateObserver(this, 1)(it) }

        viewModel.resultClickEvent.observe(viewLifecycleOwner) { ResultObserver(this, 1)(it) }
        viewBinding.thumbnailView.setOnClickListener(ActionClickListener(1, this))
        viewCustomControlsBinding.image.setOnClickListener(DogBehaviorClickListener(this, 0))
        // The string resource is found by the name held in question; getIdentifier returns 0 for
        // an unknown name, and getString then throws.
        viewBinding.titleText.text = getString(
            resources.getIdentifier(
                screenData.item.question, "string",
                requireContext().packageName
            )
        )
        // Checked once per view creation: the custom controls and overlay are visible exactly when
        // offline, and the popup event is logged each time the view is created offline.
        val networkAvailable = connectionUtils.isNetworkAvailable()
        viewBinding.playerControls.root.isVisible = !networkAvailable
        viewBinding.overlayView.isVisible = !networkAvailable
        if (!networkAvailable) {
            analytics.logEvent("popup_nointernet")
        }
    }
}
