package com.weldalio.android.presentation.view.fragments

import android.os.Bundle
import android.view.View
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.VpnFragmentBinding

class VpnFragment : BaseScreenFragment(R.layout.vpn_fragment) {

    private val viewBinding: VpnFragmentBinding by viewBinding(VpnFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so the screen is marked shown again whenever the view is
        // rebuilt.
        prefs().markVpnScreenShown()

        // The user type is read from prefs at the moment the view is created.
        analytics().logEvent("click_IndonesiaVPN", mapOf("user" to if (prefs().isFreeUser()) "free" else "paid"))

        viewBinding.ivCancel.setOnClickListener { vpnClose() }
        viewBinding.tvPsiphone.setOnClickListener { action() }
        viewBinding.tvTunnelbear.setOnClickListener { rating() }
    }

}
