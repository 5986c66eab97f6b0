package app.ui.handlers

import androidx.core.util.Consumer

class ViewModelConsumer : Consumer<Any> {
    /**
     * A null or any other type makes this cast throw.
     */
    override fun accept(obj: Any) {
        // the view model needs no extra setup here
        obj as AskDogTrainerViewModel
    }
}
