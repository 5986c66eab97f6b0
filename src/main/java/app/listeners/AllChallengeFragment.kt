/*
 * Shows the list of challenges with a progress indicator and opens a challenge's detail screen
 * when the view model reports one. The view model is made in onViewCreated, and the observers are
 * bound to the view lifecycle. Each time the screen comes back, onResume shows progress and starts
 * a load. This relies on onViewCreated running before onResume.
 */
package app.listeners

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ChallengeAdapter
import app.base.ViewModelFactory
import app.di.AppGraph
import app.interactors.ChallengesUseCase
import app.viewmodel.AllChallengesViewModel
import app.viewmodel.loadChallengesCoroutine
import app.navigation.OnboardingStep
import challengedetail.LessonKeyItem
import com.weldalio.android.presentation.view.fragments.challengedetail.ChallengeDetailFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.AllChallengeFragmentBinding
import kotlin.jvm.internal.FunctionAdapter

class AllChallengeFragment : BaseScreenFragment(R.layout.all_challenge_fragment) {

    lateinit var viewModel: AllChallengesViewModel
    lateinit var navigator: ChallengesUseCase

    /**
     * Created once per fragment instance, so the list data survives view recreation; its lesson
     * handler is given this fragment.
     */
    private val adapter = ChallengeAdapter(arrayListOf(), LessonSelectHandler(this, 0))

    private val viewBinding: AllChallengeFragmentBinding by viewBinding(AllChallengeFragmentBinding::bind)

    override fun injectDependencies() {
        super.injectDependencies()
        // The non-null assertion throws if the component is missing, so injection fails at once.
        val appGraph = getComponent(AppGraph::class.java)!!
        navigator = appGraph.challengesUseCase
    }

    override fun onResume() {
        super.onResume()
        // Turns the progress indicator on through the observer set up in onViewCreated, before the
        // load starts.
        viewModel.booleanEvents.setValue(true)
        viewModel.doWork { loadChallengesCoroutine(viewModel) }
    }

    override fun onDestroyView() {
        // The kept adapter is attached again in onViewCreated.
        viewBinding.trainings.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider returns the same view model for this fragment across view recreations; the
        // factory is only used the first time.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ViewModelSupplier(this, 0))
        ).get(AllChallengesViewModel::class.java)

        val action = viewModel.challenges
        val action2 = viewModel.openLesson
        // Each new list replaces the adapter's data.
        action.observe(viewLifecycleOwner, AllChallengeObserver {
            adapter.challenges = it
        })
        action2.observe(viewLifecycleOwner, AllChallengeObserver {
            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.CHALLENGE_DETAILS, LessonKeyItem(ChallengeDetailFragment.ARG_DATA, it))
        })

        val w = viewModel.booleanEvents
        w.observe(viewLifecycleOwner, AllChallengeObserver {
            // A null value counts as false and hides the progress.
            viewBinding.progress.isVisible = it == true
        })

        val recyclerView = viewBinding.trainings
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Reading the lateinit view model fails fast if it has not been set.
        viewModel
        recyclerView.setHasFixedSize(true)
        // With no item animator, list updates appear without change animations.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
    }

    /**
     * Wraps a lambda as an Observer. Two wrappers of the same lambda are equal and hash alike,
     * since both equals and hashCode go through the wrapped function.
     */
    class AllChallengeObserver<T>(private val function: (T) -> Unit) : Observer<T>,
        FunctionAdapter {
        override fun onChanged(value: T) {
            function.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?) =
            (other is Observer<*> && other is FunctionAdapter
                    && getFunctionDelegate() == other.getFunctionDelegate())

        override fun hashCode() = getFunctionDelegate().hashCode()
    }
}
