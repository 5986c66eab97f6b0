package app.feedback

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di2.ActivityModule
import app.di2.ActivityScopeProvider
import app.interactors.GlobalResultListener
import app.interactors.GlobalResultPublisher
import app.navigation.Identifiable
import app.navigation.ResultCallback
import app.navigation.Storage
import app.paywall2.PurchaseResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A result posted under a key reaches the screen that waits for it, once, until it is removed. */
@RunWith(RobolectricTestRunner::class)
class FragmentResultBusTest {

    @Test
    fun `a posted paywall result reaches the waiting screen, and not after removal`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(Fragment(), "opener").commitNow()
        // The activity graph's result bus, built as DependencyGraph builds it.
        val bus = ActivityScopeProvider(ActivityModule(), ActivityScopeProvider.of(activity)).get() as Storage
        val received = mutableListOf<Identifiable>()
        GlobalResultListener(bus).registerResultListener("paywall", "PurchaseResult", object : ResultCallback {
            override fun onResult(result: Identifiable) {
                received += result
            }
        })
        val publisher = GlobalResultPublisher(bus)
        publisher.postResult("paywall", PurchaseResult(false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, received.size)
        assertTrue(received[0] is PurchaseResult && !(received[0] as PurchaseResult).success)

        GlobalResultListener(bus).unregisterResultListener("paywall")
        publisher.postResult("paywall", PurchaseResult(true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, received.size)
    }
}
