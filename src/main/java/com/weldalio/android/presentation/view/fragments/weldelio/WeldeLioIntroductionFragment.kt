/*
 * Shows the course-introduction onboarding screen: it chooses between two layouts by
 * isHomeRedesignV2, logs a screen view, loads the course in a coroutine and attaches listeners to
 * the complete and close buttons. coursesInteractor is lateinit and is set only in
 * injectDependencies, so any code reading it needs that call to have run first.
 */
package com.weldalio.android.presentation.view.fragments.weldelio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.zenmenix.IntroCloseClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import app.weldelio.listeners.WeldeLioIntroductionClickListener
import app.weldelio.listeners.WeldeLioIntroductionLoadCourse
import com.weldalio.android.databinding.FragmentCourseIntroIntroductionBinding as WeldeLioIntroductionBinding
import app.di.AppGraph
import app.interactors.CoursesInteractor
import kotlinx.coroutines.launch
import app.listeners.BaseScreenFragment

class WeldeLioIntroductionFragment : BaseScreenFragment(R.layout.fragment_course_intro_introduction) {

    lateinit var coursesInteractor: CoursesInteractor

    val binding by viewBinding(WeldeLioIntroductionBinding::bind)

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws if no AppGraph component is available, so injection fails at once instead
        // of leaving the field unset.
        coursesInteractor = getComponent(AppGraph::class.java)!!.coursesInteractor
    }

    /**
     * This override inflates its own layout instead of relying on the layout id passed to the base
     * constructor.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both layouts go through WeldeLioIntroductionBinding, so each must contain btnComplete
        // and ivClose, or binding fails on first access.
        return if (isHomeRedesignV2()) {
            inflater.inflate(R.layout.fragment_course_intro_introduction, container, false)
        } else {
            inflater.inflate(R.layout.fragment_course_intro_introduction_v1, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logScreen("screen_onboarding_courseInfo")

        // Tied to the view lifecycle scope, so the load is cancelled when the view is destroyed
        // and cannot reach a binding that is gone.
        this.viewLifecycleOwner.lifecycleScope.launch {
            WeldeLioIntroductionLoadCourse(this@WeldeLioIntroductionFragment)()
        }

        // Each listener gets the fragment itself, so it can use the fragment's members, such as
        // coursesInteractor.
        binding.btnComplete.setOnClickListener(WeldeLioIntroductionClickListener(this))

        binding.ivClose.setOnClickListener(IntroCloseClickListener(this, 1))
    }
}
