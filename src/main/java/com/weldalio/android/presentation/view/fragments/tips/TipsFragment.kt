/*
 * Sets up a tips screen with three cards. Each card gets an image, a title and a subtitle from
 * resources. Each card's root gets a click listener built from this fragment and an integer. A
 * screen-shown analytics event is logged first, before the cards are filled.
 */
package com.weldalio.android.presentation.view.fragments.tips

import app.listeners.ProductsClickListener
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.TipsFragmentBinding
import app.listeners.BaseScreenFragment
import app.listeners.LanvoLorClickListener
import app.listeners.HealthCareClickListener2 as HealthCareClickListener

class TipsFragment : BaseScreenFragment(R.layout.tips_fragment) {

    /**
     * The binding is tied to the fragment's view, so it is only read from onViewCreated onward.
     */
    private val viewBinding by viewBinding(TipsFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the event is logged again each time the view is
        // rebuilt, for example when returning from the back stack.
        analytics.logEvent("screen_learn_shown")

        viewBinding.apply {

            cardProducts.apply {
                imageView.setImageResource(R.drawable.ic_tips_products)
                titleText.setText(R.string.recommended_products)
                subtitleText.setText(R.string.tips_products_subtitle)
                root.setOnClickListener(ProductsClickListener(this@TipsFragment, 0))
            }

            cardKnowledge.apply {
                imageView.setImageResource(R.drawable.ic_tips_knowledge)
                titleText.setText(R.string.dog_knowledge)
                subtitleText.setText(R.string.tips_knowledge_subtitle)
                root.setOnClickListener(LanvoLorClickListener(this@TipsFragment, 1))
            }

            cardCare.apply {
                imageView.setImageResource(R.drawable.ic_tips_care)
                titleText.setText(R.string.care_health)
                subtitleText.setText(R.string.tips_care_subtitle)
                // HealthCareClickListener is an import alias for HealthCareClickListener2.
                root.setOnClickListener(HealthCareClickListener(this@TipsFragment, 1))
            }
        }
    }
}
