package app.referral

import android.app.Dialog
import androidx.fragment.app.DialogFragment
import com.weldalio.android.R
import qi.b_2

class NoConnectionDialogFragment : DialogFragment() {

    override fun R(): Dialog =
        b_2(requireContext(), 0).run {
            e(R.string.no_connection)
            // The OK listener gets this fragment, not the builder.
            d(R.string.btn_ok, OkClickListener(this@NoConnectionDialogFragment))
            create()
        }
}
