// Stand-in for the CardStackView library (com.yuyakaido.android.cardstackview), which no registry
// here serves: only the members that the app calls. The listener that the stack reports to.
package com.yuyakaido.android.cardstackview

import android.view.View

interface CardStackListener {
    fun onCardDragging(direction: Direction?, ratio: Float)
    fun onCardSwiped(direction: Direction?)
    fun onCardRewound()
    fun onCardCanceled()
    fun onCardAppeared(view: View?, position: Int)
    fun onCardDisappeared(view: View?, position: Int)
}
