/*
 * Reacts to edits of the breed search field. After each change it shows firstImage only while the
 * text is non-empty and sends the full text to the view model's search, and the other two
 * callbacks do nothing.
 */
package app.onboarding3

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.RecyclerEditBinding
import com.weldalio.android.presentation.view.fragments.onboarding.SelectDogBreedsFragment

class BreedSearchWatcher(val binding: RecyclerEditBinding, val fragment: SelectDogBreedsFragment) :
    TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // A null Editable skips both the icon update and the search.
        editable?.let {
            // For example, deleting the last character gives length 0, so the icon is set to GONE.
            binding.firstImage.visibility = if (editable.length > 0) View.VISIBLE else View.GONE
            fragment.viewModel.search(editable.toString())
        }
    }
}
