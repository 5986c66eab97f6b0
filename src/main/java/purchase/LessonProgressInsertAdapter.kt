package purchase

import androidx.core.util.Consumer
import app.purchase.WelcomeOfferViewModel

/** Runs once on a new welcome offer view model: loads the offer's products. */
class LessonProgressInsertAdapter : Consumer<Any> {
    override fun accept(value: Any) {
        (value as WelcomeOfferViewModel).loadSubscriptionInfo()
    }
}
