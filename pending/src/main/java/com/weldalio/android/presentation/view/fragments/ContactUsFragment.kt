package com.weldalio.android.presentation.view.fragments

import a8.d_2
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import b8.a_2
import binding.ContactUsFragmentBinding
import com.weldalio.android.R
import app.ui.holders.DialogActionClickListener
import app.listeners.BaseScreenFragment
import app.listeners.ContactUsBackListener

class ContactUsFragment : BaseScreenFragment(R.layout.contact_us_fragment) {

    private val viewBinding by d_2.a(
        this,
        { fragment: Fragment -> ContactUsFragmentBinding.bind(fragment.requireView()) },
        a_2.a_5
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.image.setOnClickListener(ContactUsBackListener(this))
        viewBinding.frame.setOnClickListener(DialogActionClickListener(1, this))
        // The v2 home layout shows only the container and hides the text and back image. Otherwise
        // the reverse holds. The image listener is set either way.
        val v2 = isHomeRedesignV2()
        viewBinding.text.visibility = if(v2) View.GONE else View.VISIBLE
        viewBinding.image.visibility = if (v2) View.GONE else View.VISIBLE
        viewBinding.container.visibility= if (v2) View.VISIBLE else View.GONE
    }
}
