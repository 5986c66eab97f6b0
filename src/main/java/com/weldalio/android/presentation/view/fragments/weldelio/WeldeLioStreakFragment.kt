/*
 * Shows the streak onboarding screen: the image grows and fades in with an overshoot,
 * StreakAnimationRunnable runs when that animation ends, and a tap on the text goes to
 * StreakContinueClickListener. Both repositories come from injectDependencies and are lateinit.
 */
package com.weldalio.android.presentation.view.fragments.weldelio

import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import app.weldelio.listeners.StreakAnimationRunnable
import app.binding.TextImageBinding
import app.di.AppGraph
import app.di.ServiceProvider
import app.interactors.StreakRepositoryHolder
import app.listeners.BaseScreenFragment
import app.analytics.ResourceProvider
import streak.StreakContinueClickListener

class WeldeLioStreakFragment :
    BaseScreenFragment(R.layout.fragment_course_intro_streak)
{

    lateinit var recordStreakInteractor: StreakRepositoryHolder
    lateinit var resourceManager: ResourceProvider

    val binding by viewBinding(TextImageBinding::bind)

    override fun injectDependencies() {
        super.injectDependencies()
        recordStreakInteractor = getComponent(AppGraph::class.java)!!.streakRepositoryHolder
        resourceManager = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The start state for the animation below: half size and fully transparent.
        binding.image.scaleX = 0.5f
        binding.image.scaleY = 0.5f
        binding.image.alpha = 0f

        binding.text.alpha = 0f
        // The continue text starts hidden and disabled, so a disabled view ignores taps until
        // something enables it.
        binding.text.isEnabled = false

        // Scales the image from 0.5 to 1.0 and fades it in over 600 ms. The overshoot briefly
        // takes it past full size before it settles. The end action runs only if the animation
        // finishes, not if it is cancelled.
        binding.image.animate()
            .scaleX(1.0f)
            .scaleY(1.0f)
            .alpha(1f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(600)
            .withEndAction(
                StreakAnimationRunnable(this)
            ).start()

        analytics.logScreen("screen_onboarding_streaksInfo")

        // The listener is attached at once, but it fires only once the text has been enabled.
        binding.text.setOnClickListener(
            StreakContinueClickListener(
                1,
                this
            )
        )
    }

}
