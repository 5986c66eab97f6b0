/*
 * Shows a session-complete screen with a looping video and rating, gift card and submit controls,
 * all backed by a SessionCompleteViewModel. Injected services feed the view model factory in
 * onViewCreated. That method also subscribes to the view model's events and attaches the click
 * listeners. onResume builds and starts an ExoPlayer and onPause releases it, so a player exists
 * only between those calls. The view model observes the fragment lifecycle from view creation
 * until onDestroyView removes it.
 */
package com.weldalio.android.presentation.view.fragments.sessioncomplete

import app.analytics.EventListener
import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.SessionCompleteFragmentBinding
import com.weldalio.android.presentation.view.activity.MainActivity
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import app.di.ServiceProvider
import app.listeners.BaseScreenFragment
import sessioncomplete.PlayerStateListener
import sessioncomplete.SessionCompleteViewModel
import sessioncomplete.SessionCompleteScreenData
import sessioncomplete.RateUsPopupListener
import sessioncomplete.RatingClickListener
import sessioncomplete.CardClickListener
import sessioncomplete.ActionClickListener

class SessionCompleteFragment : BaseScreenFragment(R.layout.session_complete_fragment) {

    /**
     * Assigned in onViewCreated, and onPurchaseRequested reads it, so that must not run before the
     * view exists.
     */
    lateinit var viewModel: SessionCompleteViewModel
    lateinit var connectionUtils: NetworkMonitor
    private lateinit var eventListener: EventListener
    lateinit var resourceProvider: ResourceProvider

    private var exoPlayer: ExoPlayer? = null
    private val videoUrl = "https://cdn.media.example/gifFiles/first_session.mp4"

    private val viewBinding: SessionCompleteFragmentBinding by viewBinding(SessionCompleteFragmentBinding::bind)
    val binding get() = viewBinding
    /**
     * Becomes true when the view model emits showFeedbackPrompt, and nothing in this class sets it
     * back to false.
     */
    var openFeedbackRequested = false

    /**
     * Casts the screen data on first access, which is the view model factory in onViewCreated. Any
     * other data type throws ClassCastException there.
     */
    val reorderStarted by lazy { getScreenData() as SessionCompleteScreenData }

    override fun injectDependencies() {
        super.injectDependencies()

        // The view model factory reads connectionUtils and resourceProvider, so these must be set
        // before onViewCreated builds it.
        connectionUtils = getComponent(ServiceProvider::class.java)!!.connectivityChecker
        // The cast throws unless the host activity is a MainActivity.
        eventListener = (requireActivity() as MainActivity).activityComponent.eventListenerProvider.get()
        resourceProvider = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    override fun onPurchaseRequested() {
        viewModel.popScreenInteractor.openScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        lifecycle.removeObserver(viewModel)
    }

    override fun onPause() {
        super.onPause()

        // Releasing frees the decoder and the network stream. Nulling the field lets the next
        // onResume build a fresh player.
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun onResume() {
        super.onResume()

        // This guard stops a resume without an intervening pause from creating a second player.
        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(requireContext(), DefaultRenderersFactory(requireContext()))
                .setSeekBackIncrementMs(10000)
                .setSeekForwardIncrementMs(10000)
                .build()

            viewBinding.videoView.player = exoPlayer

            val dataSourceFactory = DefaultDataSource.Factory(requireContext())
            val uri = Uri.parse(videoUrl)
            val mediaItem = MediaItem.Builder().setUri(uri).build()
            val source = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)

            exoPlayer?.setMediaSource(source)
            exoPlayer?.prepare()

            // Playback starts only if the network is available at resume time. Otherwise the
            // player is prepared but stays paused until the user taps ivClose.
            exoPlayer?.playWhenReady = connectionUtils.isNetworkAvailable()
            // Each resume restarts at item 0, position 0 ms, and REPEAT_MODE_ALL then loops the
            // clip.
            exoPlayer?.seekTo(0, 0)
            exoPlayer?.repeatMode = Player.REPEAT_MODE_ALL

            viewBinding.loading.visibility = View.VISIBLE

            exoPlayer?.addListener(PlayerStateListener(this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A provider scoped to viewModelStore returns an existing instance if one is stored, so
        // the factory lambda runs only when none exists yet.
        viewModel =
            ViewModelProvider(
                viewModelStore,
                ViewModelFactory({
                    SessionCompleteViewModel(connectionUtils, reorderStarted, analytics, prefs, popScreenInteractor, resourceProvider)
                }),
                defaultViewModelCreationExtras
            ).get()

        viewModel.giftCardSent.observe(viewLifecycleOwner) {
            onPurchaseRequested()
        }

        viewModel.rateUsEvent.observe(viewLifecycleOwner) {
            eventListener.requestReview(RateUsPopupListener(this))
        }

        viewModel.ratingEmptyEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.session_rating_empty, Toast.LENGTH_SHORT).show()
        }

        viewModel.showFeedbackPrompt.observe(viewLifecycleOwner) {
            openFeedbackRequested = true
        }

        // Toggles playback: it pauses if the player is playing and plays otherwise. While no
        // player exists, after onPause and before onResume, the click does nothing.
        viewBinding.ivClose.setOnClickListener {
            exoPlayer?.let {
                if (it.isPlaying){
                    it.pause()
                }else{
                    it.play()
                }
            }
        }

        viewBinding.btnRate.setOnClickListener(RatingClickListener(this, 0))

        viewBinding.giftCard.giftButton.setOnClickListener(CardClickListener(this, 0))
        viewBinding.btnSubmit.setOnClickListener(ActionClickListener(this, 0))

        // Paired with removeObserver in onDestroyView, so the view model follows the lifecycle
        // only while a view exists.
        lifecycle.addObserver(viewModel)
    }

}
