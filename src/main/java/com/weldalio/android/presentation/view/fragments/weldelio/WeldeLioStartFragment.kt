/*
 * Shows the personalized-plan onboarding screen: it logs a screen view, loads the course in a
 * coroutine scoped to the view and lets a tap on firstText go to WeldeLioStartClickListener.
 * useListItemLayout exposes the redesign flag so other code can choose how the course is drawn.
 */
package com.weldalio.android.presentation.view.fragments.weldelio

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import app.weldelio.listeners.WeldeLioStartClickListener
import app.weldelio.listeners.WeldeLioStartLoadCourse
import com.weldalio.android.databinding.FragmentCourseIntroStartBinding
import app.di.AppGraph
import app.interactors.CoursesInteractor
import kotlinx.coroutines.launch
import app.listeners.BaseScreenFragment

class WeldeLioStartFragment :
    BaseScreenFragment(R.layout.fragment_course_intro_start)
{

    lateinit var coursesInteractor: CoursesInteractor

    val binding by viewBinding(FragmentCourseIntroStartBinding::bind)

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws if the AppGraph component is missing, so coursesInteractor is never left
        // unset without an error.
        coursesInteractor = getComponent(AppGraph::class.java)!!.coursesInteractor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logScreen("screen_onboarding_personalizedPlan")

        // The view lifecycle scope cancels this load when the view is destroyed, which keeps it
        // from updating a binding that is gone.
        this.viewLifecycleOwner.lifecycleScope.launch {
            WeldeLioStartLoadCourse(this@WeldeLioStartFragment)()
        }

        binding.firstText.setOnClickListener(WeldeLioStartClickListener(this))
    }

    /** The redesigned home shows the course as a list row, the older one as a card. */
    fun useListItemLayout() = isHomeRedesignV2()

}
