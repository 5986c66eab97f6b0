/*
 * Sets up the contact screen with a back listener on image, a dialog action listener with id 1 on
 * frame, and visibility chosen by isHomeRedesignV2. The companion publishes the binding delegate's
 * property as a plain Java field.
 */
package com.weldalio.android.presentation.view.fragments

import by.kirich1409.viewbindingdelegate.viewBinding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.weldalio.android.databinding.ContactUsFragmentBinding
import com.weldalio.android.R
import app.ui.holders.DialogActionClickListener
import app.listeners.BaseScreenFragment
import app.listeners.ContactUsBackListener

class ContactUsFragment : BaseScreenFragment(R.layout.contact_us_fragment) {

    private val viewBinding by viewBinding({ fragment: Fragment -> ContactUsFragmentBinding.bind(fragment.requireView()) })

    companion object {
        /** The binding delegate's property, which the screen's Java listeners read. */
        @JvmField val viewBindingProperties: Array<kotlin.reflect.KProperty<Any>> = arrayOf(ContactUsFragment::viewBinding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.image.setOnClickListener(ContactUsBackListener(this))
        viewBinding.frame.setOnClickListener(DialogActionClickListener(1, this))
        // With redesign v2, text and image are hidden and container is shown; otherwise the
        // reverse applies, so only one of the two layouts is visible.
        val v2 = isHomeRedesignV2()
        viewBinding.text.visibility = if(v2) View.GONE else View.VISIBLE
        viewBinding.image.visibility = if (v2) View.GONE else View.VISIBLE
        viewBinding.container.visibility= if (v2) View.VISIBLE else View.GONE
    }
}
