/*
 * Plays a looping welcome video and fills the welcome texts for the selected course. The fields
 * connectionUtils and preferences are set only in injectDependencies, so that must run before
 * onViewCreated and onResume read them. onResume builds a player only when none exists, and
 * onPause and onStop both release it and set it to null, so each return to the foreground starts a
 * fresh player from the start. onViewCreated sets the course texts and the offline error view,
 * wires the click handlers, and creates a view model whose faqClosed events route to the FAQ.
 */
package com.weldalio.android.presentation.view.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.WelcomeFragmentBinding
import app.base.ViewModelFactory
import app.di.AppGraph
import app.di.ServiceProvider
import app.helpers.AppUtils
import app.interactors.PuppyFaqInteractor
import app.analytics.NetworkMonitor
import app.listeners.WelcomeClickListener
import app.navigation.OnboardingStep
import app.listeners.WelcomeAwesomeListener
import app.listeners.WelcomeFaqRouteAction
import app.viewmodel.WelcomeViewModel

class WelcomeFragment : BaseScreenFragment(R.layout.welcome_fragment) {

    /**
     * This is assigned in onViewCreated, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: WelcomeViewModel

    /**
     * The player is null whenever none is live, and onResume treats null as the signal to build
     * one.
     */
    private var player: ExoPlayer? = null
    lateinit var connectionUtils: NetworkMonitor
    private lateinit var preferences: PuppyFaqInteractor

    val viewBinding: WelcomeFragmentBinding by viewBinding(WelcomeFragmentBinding::bind)

    /**
     * This address is streamed as a progressive, non-adaptive media source in onResume.
     */
    private val gifUrl = "https://cdn.petvideo.example/gifFiles/welcome_gif.mp4"

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws NullPointerException if either component lookup returns null, so the
        // screen cannot start without both components.
        preferences = getComponent(AppGraph::class.java)!!.puppyFaqInteractor
        connectionUtils = getComponent(ServiceProvider::class.java)!!.connectivityChecker
    }

    override fun onPause() {
        super.onPause()
        // Releasing here as well as in onStop stops the video whenever the fragment pauses. When
        // onStop follows, it finds null and does nothing.
        player?.release()
        player = null
    }

    override fun onResume() {
        super.onResume()

        if (player == null) {

            val renderersFactory = DefaultRenderersFactory(requireContext())
            // The 10000 ms seek increments apply only to seek-back and seek-forward calls, such as
            // those from player controls, and nothing in this class makes those calls.
            player = ExoPlayer.Builder(requireContext(), renderersFactory)
                .setSeekBackIncrementMs(10000)
                .setSeekForwardIncrementMs(10000)
                .build()

            viewBinding.videoView.player = player

            val dataSourceFactory = DefaultDataSource.Factory(requireContext())
            val uri = Uri.parse(gifUrl)
            val mediaItem = MediaItem.Builder().setUri(uri).build()

            val mediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)

            player?.setMediaSource(mediaSource)
            // Prepare starts loading the source. Playback then begins at STATE_READY only if the
            // network was available when onResume ran; otherwise the player loads but stays
            // paused.
            player?.prepare()

            player?.playWhenReady = connectionUtils.isNetworkAvailable()
            // Seeking to window 0 at position 0 makes each newly built player start from the
            // beginning.
            player?.seekTo(0, 0)
            player?.repeatMode = Player.REPEAT_MODE_ALL

            // Only the listener below hides the spinner, on STATE_READY, and later buffering does
            // not show it again.
            viewBinding.loading.isVisible = true
            player?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_READY) {
                        viewBinding.loading.isVisible = false
                    }
                }
            })
        }
    }

    override fun onStop() {
        super.onStop()
        player?.release()
        player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logEvent(
            "screen_welcomeLetter",
            mapOf("course" to AppUtils.getCourseKey(prefs.getCourse()))
        )

        with(viewBinding) {
            // Course 0 is the puppy course, any other value the adult one
            if (prefs.getCourse() == 0) {
                tvDescription.text = getString(R.string.welcome_puppy_text_1)
                tvDescription1.text = getString(R.string.welcome_puppy_text_2)
                tvDescription2.text = getString(R.string.welcome_puppy_text_3)
                tvDescription3.text = getString(R.string.welcome_puppy_text_4)
                dfSupport.tvFaq.text = getString(R.string.welcome_support)

            } else {
                // The adult branch also changes the title, hides dfSupport, shows tvDescription4
                // and relabels dfPuppyFaq. The puppy branch leaves those views as the layout
                // defines them.
                tvTitle.text = getString(R.string.welcome_on)
                dfSupport.root.isVisible = false
                tvDescription4.isVisible = true
                dfPuppyFaq.tvFaq.text = getString(R.string.problems_title)
                tvDescription.text = getString(R.string.welcome_adult_text)
                tvDescription1.text = getString(R.string.welcome_adult_text_1)
                tvDescription4.text = getString(R.string.welcome_adult_text_2)
                tvDescription2.text = getString(R.string.welcome_adult_text_3)
                tvDescription3.text = getString(R.string.welcome_adult_text_4)
            }
        }

        // The factory builds the view model from preferences, so preferences must already be
        // injected. The second argument is an empty lambda.
        val puppyFaqFactory = ViewModelFactory({ WelcomeViewModel(preferences) }, { })
        // ViewModelProvider keeps the instance scoped to this fragment across configuration
        // changes, so the factory runs only when no instance is stored.
        viewModel = ViewModelProvider(this, puppyFaqFactory)[WelcomeViewModel::class.java]

        // Connectivity is checked once per view creation, so the error view does not change if the
        // connection drops or returns later.
        val isNetwork = connectionUtils.isNetworkAvailable()
        viewBinding.errorView.isVisible = !isNetwork

        viewBinding.ivCancel.setOnClickListener { closeScreen() }
        viewBinding.btnAwesome.setOnClickListener { awesome() }
        viewBinding.dfPuppyFaq.root.setOnClickListener(WelcomeClickListener(this))

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, and
        // each emission calls onFaqRoute.
        viewModel.faqClosed.observe(viewLifecycleOwner) { onFaqRoute() }
    }

    private fun closeScreen() = popScreenInteractor.openScreen()

    private fun awesome() = WelcomeAwesomeListener(this).onClick(viewBinding.btnAwesome)

    private fun onFaqRoute() { WelcomeFaqRouteAction(this).invoke(Unit) }

    companion object {
        // Read by the Java listeners (app.listeners.WelcomeFaqRouteAction).
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any>> = emptyArray()
    }
}
