/*
 * Keeps the login view model's email in step with the input field: each change stores the current
 * text and then revalidates the form.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import com.weldalio.android.presentation.view.fragments.LogInFragment

class EmailTextWatcher(private val fragment: LogInFragment) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence is stored as an empty string.
        fragment.viewModel.email = s?.toString() ?: ""
        fragment.viewModel.validateForm()
    }

    override fun afterTextChanged(p0: Editable?) {

    }
}
