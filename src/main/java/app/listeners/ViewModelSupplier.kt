package app.listeners

import app.provider.ObjectProvider
import app.viewmodel.AllChallengesViewModel

/** Kind 0: the all-challenges tab's view model, from the fragment's challenges use case. */
class ViewModelSupplier(private val fragment: AllChallengeFragment, private val kind: Int) :
    ObjectProvider<AllChallengesViewModel> {
    override fun get(): AllChallengesViewModel = AllChallengesViewModel(fragment.navigator)
}
