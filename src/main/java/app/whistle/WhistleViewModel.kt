package app.whistle

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.WhistleClickerInteractor
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseItem
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin

/**
 * The whistle: while [playing], the touch listener keeps writing short tone pieces to [audioTrack]
 * at the chosen frequency; [clickCounts] is the slider position that the plus and minus buttons set.
 */
class WhistleViewModel(
    val prefs: UserPreferences,
    val analytics: AnalyticsTracker,
    val resourceManager: ResourceProvider,
    private val whistleClickerInteractor: WhistleClickerInteractor,
) : BaseViewModel() {

    val events = SingleLiveEvent<Event>()
    val clickCounts = MutableLiveData<Int>()

    @Volatile
    var playing = false

    val audioTrack: AudioTrack = AudioTrack.Builder()
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
        .setAudioFormat(
            AudioFormat.Builder()
                .setSampleRate(SAMPLE_RATE)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                .build()
        )
        .setTransferMode(AudioTrack.MODE_STREAM)
        .setBufferSizeInBytes(SAMPLE_RATE / 10 * 2)
        .build()

    private var phase = 0.0

    /**
     * Writes [durationMs] of a sine tone at [frequency] Hz, continuing the previous piece's phase.
     * The write leaves the main thread, so the touch listener's loop there lets the release through.
     */
    suspend fun playSignal(frequency: Double, durationMs: Int) {
        // 16-bit little-endian PCM, as the track's format says.
        val samples = ByteBuffer.allocate(SAMPLE_RATE * durationMs / 1000 * 2).order(ByteOrder.LITTLE_ENDIAN)
        val step = 2 * PI * frequency / SAMPLE_RATE
        while (samples.hasRemaining()) {
            samples.putShort((sin(phase) * Short.MAX_VALUE * 0.8).toInt().toShort())
            phase = (phase + step) % (2 * PI)
        }
        withContext(Dispatchers.IO) { audioTrack.write(samples.array(), 0, samples.capacity()) }
    }

    /** The whistle course (43) for English; other languages get the info dialog instead. */
    suspend fun openWhistleLesson() {
        if (resourceManager.getString(R.string.language) == "en") {
            events.send(Event.ShowCourseInfo(whistleClickerInteractor.claimWhistleReward(43)))
        } else {
            events.send(Event.ShowInfoLanguageError)
        }
    }

    override fun onCleared() {
        super.onCleared()
        playing = false
        audioTrack.release()
    }

    sealed class Event {
        class ShowCourseInfo(val course: CourseItem) : Event()
        object ShowInfoLanguageError : Event()
    }

    companion object {
        // Four samples a period even at the whistle's highest tone, 24 000 Hz (at 48 kHz that tone
        // would fall on the zero crossings and play as silence).
        const val SAMPLE_RATE = 96000
    }
}
