package managesubscription

import app.navigation.Keyed
import kotlinx.parcelize.Parcelize

/**
 * The store's subscription page that the manage-subscription screen opens, under the argument name
 * the screen reads.
 */
@Parcelize
class ManageSubscriptionScreenData(
    val url: String,
    override val key: String = "screenData",
) : Keyed
