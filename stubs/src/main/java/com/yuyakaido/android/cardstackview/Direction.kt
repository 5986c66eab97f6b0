// Stand-in for the CardStackView library (com.yuyakaido.android.cardstackview), which no registry
// here serves: the swipe directions and the sets of them that a stack allows.
package com.yuyakaido.android.cardstackview

enum class Direction {
    Left, Right, Top, Bottom;

    companion object {
        @JvmField val HORIZONTAL: List<Direction> = listOf(Left, Right)
        @JvmField val VERTICAL: List<Direction> = listOf(Top, Bottom)
        @JvmField val FREEDOM: List<Direction> = values().toList()
    }
}

enum class StackFrom { None, Top, Bottom }

enum class SwipeableMethod {
    AutomaticAndManual, Automatic, Manual, None;

    fun canSwipeManually() = this == AutomaticAndManual || this == Manual
}
