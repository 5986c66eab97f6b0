package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SingleLiveEventTest {

    private class ResumedOwner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eachValueReachesOneObserverOnceAndNoLaterObserver() {
        val owner = ResumedOwner()
        val event = SingleLiveEvent<String?>()
        val first = mutableListOf<String?>()
        val second = mutableListOf<String?>()
        event.observe(owner) { first += it }
        event.observe(owner) { second += it }

        event.value = "a"
        event.send("b")
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("a", "b"), first + second)
        val late = mutableListOf<String?>()
        event.observe(owner) { late += it }
        assertEquals(emptyList<String?>(), late)

        event.value = null // an event with no value
        assertEquals(3, first.size + second.size + late.size)
    }
}
