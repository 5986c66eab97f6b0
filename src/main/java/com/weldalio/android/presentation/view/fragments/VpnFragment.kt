/*
 * Shows a screen offering two VPN apps. On view creation it marks the screen as shown in prefs,
 * logs an analytics event tagged with the user's plan, and wires three controls: the close icon
 * pops the screen, and each text opens one app's store page.
 */
package com.weldalio.android.presentation.view.fragments

import android.os.Bundle
import android.view.View
import app.helpers.openStore
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.VpnFragmentBinding

class VpnFragment : BaseScreenFragment(R.layout.vpn_fragment) {

    private val viewBinding: VpnFragmentBinding by viewBinding(VpnFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, including when the view is recreated, so the mark is
        // written again each time rather than once.
        prefs.setVpnShowed()

        // The plan tag is "free" when prefs.isFreeUser() returns true and "paid" otherwise, for
        // example "paid" for any user who is not free.
        analytics.logEvent("click_IndonesiaVPN", mapOf("user" to if (prefs.isFreeUser()) "free" else "paid"))

        viewBinding.ivCancel.setOnClickListener { vpnClose() }
        viewBinding.tvPsiphone.setOnClickListener { action() }
        viewBinding.tvTunnelbear.setOnClickListener { rating() }
    }

    private fun vpnClose() = popScreenInteractor.popScreen()

    /** The two VPN apps that the screen names, on the app store. */
    private fun action() = openStore(requireContext(), "com.psiphon3")

    private fun rating() = openStore(requireContext(), "com.tunnelbear.android")

}
