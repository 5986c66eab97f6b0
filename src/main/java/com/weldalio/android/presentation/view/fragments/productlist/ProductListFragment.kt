/*
 * Shows a product list for one store category: it logs a screen event, obtains a
 * ProductListViewModel, and routes five LiveData streams into callback objects bound to the view
 * lifecycle. It toggles between two toolbar layouts by isHomeRedesignV2 and titles the page from
 * the category's ordinal. productRepository is set in injectDependencies, and storeArgs are read
 * lazily from the fragment arguments.
 */
package com.weldalio.android.presentation.view.fragments.productlist

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.binding.ListPageBinding
import productlist.ProductListCountCallback
import productlist.ProductListRefreshCallback
import productlist.ProductListTitleCallback
import app.di.AppGraph
import app.interactors.ProductRepositoryHolder
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.models.domain.typeName
import productlist.FunctionObserver
import productlist.LoadProductsObserver
import productlist.ProductListBackClickListener
import productlist.ProductListCloseClickListener
import productlist.ProductListErrorSubmitter
import productlist.ProductListScreenData
import productlist.ProductListSubmitter
import productlist.ProductListViewModel
import productlist.ProductListViewModelFactory

class ProductListFragment : BaseScreenFragment(R.layout.product_list_fragment) {

    /**
     * A custom getter with no backing field, so each access runs the inflater again and re-looks
     * up every view.
     */
    private val viewBindingProperties get() = ProductListBindingInflater()(this)
    lateinit var viewModel: ProductListViewModel
    lateinit var productRepository: ProductRepositoryHolder
    val storeArgs: ProductListScreenData by lazy {
        // requireArguments throws when no arguments exist; a missing key gives null, and the cast
        // to the non-null type then throws.
        requireArguments().getParcelable<Parcelable>("ProductListScreenData") as ProductListScreenData
    }
    fun getBinding(): ListPageBinding = viewBindingProperties

    override fun injectDependencies() {
        super.injectDependencies()
        // A null or non-AppGraph component throws here, leaving productRepository uninitialized.
        val component = getComponent(AppGraph::class.java)!! as AppGraph
        productRepository = component.productRepositoryHolder
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackEvent(
            "screen_products",
            mapOf("store" to storeArgs.recommendedProductType.typeName)
        )

        // The provider returns the existing ProductListViewModel after view recreation, while the
        // observers below are added anew on each onViewCreated.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                ProductListViewModelFactory(this),
                LoadProductsObserver()
            )
        ).get(ProductListViewModel::class.java)

        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so re-registration does not stack duplicates.
        viewModel.contentItems.observe(
            viewLifecycleOwner,
            FunctionObserver(ProductListSubmitter(this))
        )

        viewModel.productEvents.observe(
            viewLifecycleOwner,
            FunctionObserver(ProductListErrorSubmitter(this))
        )

        viewModel.booleanEvents.observe(
            viewLifecycleOwner,
            FunctionObserver(ProductListRefreshCallback(this, 1))
        )

        viewModel.stringEvents.observe(
            viewLifecycleOwner,
            FunctionObserver(ProductListCountCallback(this, 1))
        )

        viewModel.refreshEvents.observe(
            viewLifecycleOwner,
            FunctionObserver(ProductListTitleCallback(1, this))
        )

        getBinding().imageView.setOnClickListener(ProductListBackClickListener(this))
        getBinding().frameLayout.setOnClickListener(ProductListCloseClickListener(this))

        // Exactly one toolbar variant is visible; GONE removes the hidden one from layout.
        if (isHomeRedesignV2()) {
            getBinding().titleText.visibility = View.GONE
            getBinding().imageView.visibility = View.GONE
            getBinding().linearLayout.visibility = View.VISIBLE
        } else {
            getBinding().linearLayout.visibility = View.GONE
            getBinding().titleText.visibility = View.VISIBLE
            getBinding().imageView.visibility = View.VISIBLE
        }

        getString(
            when (storeArgs.recommendedProductType.ordinal) {
                0 -> R.string.store_beds
                1 -> R.string.store_bowls
                3, 8 -> R.string.store_toys
                4 -> R.string.store_collars
                5 -> R.string.store_harnesses
                6 -> R.string.store_leashes
                7 -> R.string.store_grooming
                9 -> R.string.store_treats
                10 -> R.string.store_barkbox
                11 -> R.string.store_vitamins
                12 -> R.string.store_dog_walking_accessories
                13 -> R.string.store_dog_car_accessories
                14 -> R.string.store_dog_home_accessories
                15 -> R.string.store_set_puppy
                else -> R.string.recommended
            }
        ).apply {
            // The same text goes to both title views, so whichever toolbar variant is visible
            // shows it.
            getBinding().titleText.text = this
            getBinding().subtitleText.text = this
        }
    }
}
