/*
 * Looks up the element after itemId within the level levelId, using an items list the caller fills
 * in, and exposes events for an element and a boolean.
 */
package com.weldalio.android.presentation.view.fragments.dogbehaviour

import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.DogBehaviorElementItem
import com.weldalio.android.models.domain.DogBehaviorItem
import repository.DogBehaviorRepository
import app.base.SingleLiveEvent

class DogBehaviorResultViewModel(
    val repository: DogBehaviorRepository,
    val levelId: String,
    val itemId: String): BaseViewModel() {


    var items = listOf<DogBehaviorItem>()

    val elementEvent = SingleLiveEvent<DogBehaviorElementItem>()

    // Returns the element that follows itemId within the level levelId, or null if it is the last one.
    public fun getNextElement(): DogBehaviorElementItem? {
        // items starts empty and must be filled first; if no item has id levelId, !! throws
        // NullPointerException.
        val item = items.firstOrNull { item -> item.id ==  levelId}!!
        val elements = item.elements
        var next: DogBehaviorElementItem? = null

        val iterator = elements.listIterator()
        while (iterator.hasNext()) {
            // With elements [a, b, c], itemId b gives c and c gives null, and an itemId that is
            // not there also gives null.
            if(iterator.next().id == itemId){
                if(iterator.hasNext()){
                    next = iterator.next()
                }
                break
            }
        }
        return next
    }

    val booleanLiveEvent =  SingleLiveEvent<Boolean>()

}
