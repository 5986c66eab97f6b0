/*
 * Lets the user search a list of dog breeds. injectDependencies fetches the interactor from
 * AppGraph and dogBreedsInteractor exposes it to the view model factory, which is handed this
 * fragment. onViewCreated then builds the view model, feeds its breeds list into the adapter and
 * forwards each search-field change to viewModel.search. The clear icon shows only while the field
 * has text.
 */
package com.weldalio.android.presentation.view.fragments.onboarding

import app.adapter.DogBreedAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ViewModelFactory
import com.weldalio.android.R
import com.weldalio.android.databinding.SelectDogBreedFragmentBinding
import app.di.AppGraph
import app.interactors.DogBreedsInteractor
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.viewmodel.SelectDogBreedsViewModel
import app.challenges.SelectionCallback
import app.onboarding3.DogBreedsConsumer
import app.onboarding3.DogBreedsViewModelFactory
import app.provider.ObjectProvider

@Suppress("UNCHECKED_CAST")
class SelectDogBreedsFragment : BaseScreenFragment(R.layout.select_dog_breed_fragment) {

    lateinit var viewModel: SelectDogBreedsViewModel
    private lateinit var dependencies: DogBreedsInteractor
    private val viewBinding: SelectDogBreedFragmentBinding by viewBinding({ fragment: Fragment -> SelectDogBreedFragmentBinding.bind(fragment.requireView()) })
    /**
     * The click callback runs only when a breed is tapped. Rows exist only after the
     * observer below fills the adapter, by which point viewModel is assigned.
     */
    private val breedsAdapter = DogBreedAdapter(emptyList(), SelectionCallback(1, this))

    override fun injectDependencies() {
        super.injectDependencies()
        // getComponent may return null, and the !! then throws at injection time;
        // dogBreedsInteractor throws instead if it is read before this method has run.
        dependencies = getComponent(AppGraph::class.java)!!.dogBreedsInteractor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A ViewModelProvider owned by the fragment returns the stored view model when the view is
        // recreated, so the factory runs only when no instance is stored yet.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(
                    DogBreedsViewModelFactory(this) as ObjectProvider<SelectDogBreedsViewModel>,
                    DogBreedsConsumer()
                )
            )[SelectDogBreedsViewModel::class.java]
        // Observing with viewLifecycleOwner ends delivery when the view is destroyed, so a
        // recreated view does not stack a second observer on the same adapter.
        viewModel.breedsLiveData.observe(this.viewLifecycleOwner) { breeds ->
            breedsAdapter.setItems(breeds)
        }
        with(viewBinding) {
            ivClose.setOnClickListener { navigateBack() }
            etSearch.doAfterTextChanged { text ->
                ivClear.isVisible = !text.isNullOrEmpty()
                viewModel.search(text.toString())
            }
            // Setting empty text fires the listener above, which hides this icon and calls search
            // with an empty string.
            ivClear.setOnClickListener { etSearch.setText("") }
        }
        viewBinding.dogBreeds.apply {
            adapter = breedsAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
    }

    /** The interactor that the view model factory hands to each new view model. */
    val dogBreedsInteractor: DogBreedsInteractor get() = dependencies

    private fun navigateBack() = popScreenInteractor.popScreen()
}
