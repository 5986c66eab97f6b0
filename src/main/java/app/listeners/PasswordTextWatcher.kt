/*
 * On every text change, copies the field into the login view model's password and then revalidates
 * the form; null text becomes an empty string.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import com.weldalio.android.presentation.view.fragments.LogInFragment

class PasswordTextWatcher(val owner: LogInFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        owner.viewModel.password = s?.toString() ?: ""
        owner.viewModel.validateForm()
    }
    override fun afterTextChanged(s: Editable?) = Unit
}
