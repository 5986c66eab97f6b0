package app.solvinix

import androidx.core.util.Consumer

class ViewModelInitConsumer() : Consumer<SolviNixViewModel> {

    override fun accept(it: SolviNixViewModel) {

        // Starts the data load on the given view model.
        it.loadData()
    }
}
