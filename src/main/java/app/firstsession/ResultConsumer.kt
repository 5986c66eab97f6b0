package app.firstsession

import app.viewmodel.PuppyFAQViewModel
import app.viewmodel.loadInformation
import androidx.core.util.Consumer

public class ResultConsumer : Consumer<Any?> {
    private val kind: Int

    public constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * kind 0 ignores the value. Any other kind needs a PuppyFAQViewModel and starts its FAQ load.
     */
    override fun accept(obj: Any?) {
        when (this.kind) {
            0 -> {
            }

            else -> (obj as PuppyFAQViewModel).doWork { (obj as PuppyFAQViewModel).loadInformation() }
        }
    }
}
