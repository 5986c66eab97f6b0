package app.functions

import android.view.View
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.LogInFragment

/** Kind 2: the login screen's answer to empty fields, the error line with its message. */
class OnboardingClickFunction(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = (target as LogInFragment).binding
        binding.tvError.setText(R.string.log_in_empty_fields)
        binding.tvError.visibility = View.VISIBLE
    }
}
