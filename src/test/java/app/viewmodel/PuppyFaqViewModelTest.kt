package app.viewmodel

import android.os.Looper
import app.bridge.ResourceProvider
import app.firstsession.ResultConsumer
import app.interactors.PuppyFaqInteractor
import app.repository2.PuppyFaqRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The puppy FAQ screen's view model, started as the screen's factory starts it, fills both lists. */
@RunWith(RobolectricTestRunner::class)
class PuppyFaqViewModelTest {

    @Test
    fun loadFillsBeforeAndFirstWeekLists() {
        val resources = ResourceProvider(RuntimeEnvironment.getApplication())
        val viewModel = PuppyFAQViewModel(PuppyFaqInteractor(PuppyFaqRepository(resources)), resources)
        ResultConsumer(1).accept(viewModel)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Before the puppy comes"), viewModel.problemsLiveData.value!!.map { it.header })
        val firstWeek = PuppyFaqRepository(resources).observeFlag(true).data!!.firstWeek
        assertEquals(firstWeek.map { it.header }, viewModel.faqLiveData.value!!.map { it.header })
    }
}
