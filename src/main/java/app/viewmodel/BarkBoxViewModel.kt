package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.SingleLiveEvent

/**
 * The BarkBox store: a card tapped on the screen becomes the offer whose partner page opens
 * (clickEvents); back and close go back (dialogEvents).
 */
class BarkBoxViewModel : BaseViewModel() {

    /** The partner offers, one per card. */
    enum class OfferType { GENERAL, MATES, DOG_LOVER }

    /** The three cards: BarkBox, Super Chewer and the dental kit. */
    enum class Variant(val offer: OfferType) {
        BARK_BOX(OfferType.GENERAL),
        BARK_SUPER_CHEWER(OfferType.MATES),
        DENTAL_KIT(OfferType.DOG_LOVER)
    }

    /** The dental-kit card's name, as its listener posts it. */
    object Kit {
        val DENTAL_KIT = Variant.DENTAL_KIT
    }

    val clickEvents = SingleLiveEvent<OfferType>()
    val dialogEvents = SingleLiveEvent<Unit>()

    /** A tapped card; setting it opens the card's offer. */
    val clickEvent: MutableLiveData<Variant> = object : MutableLiveData<Variant>() {
        override fun setValue(value: Variant?) {
            super.setValue(value)
            value?.let { clickEvents.value = it.offer }
        }
    }
    val buttonClicks get() = clickEvent

    /** The store's quiz entry: the general BarkBox offer. */
    fun openQuiz() {
        clickEvent.value = Variant.BARK_BOX
    }

    fun onFragmentBackPressed() {
        dialogEvents.value = Unit
    }
}
