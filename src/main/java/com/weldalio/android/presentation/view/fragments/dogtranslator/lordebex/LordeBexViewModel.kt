/*
 * Records microphone audio for a dog-bark translator, keeps the captured AudioItem list in a
 * shared UI state flow, and turns the barking part of that list into a behavior verdict.
 * startListening clears the list and runs StartListeningLogic on an IO coroutine; stopRecording
 * cancels that job and releases the shared audioRecord. finishListening stops recording, trims the
 * list to start at the first bark, builds a BarkingAnalysis from it and picks the first behavior
 * whose configured ranges all match. Lifecycle callbacks register the result listener, refresh the
 * avatar, and stop recording and clear state on stop or teardown.
 */
package com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex

import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import audio.YamnetClassifier
import talsalix.AudioItem
import talsalix.BarkingAnalysis
import talsalix.ChallengeResult
import app.base.BaseViewModel
import com.weldalio.android.models.data.BehaviorConfig
import com.weldalio.android.models.data.DogTranslatorConfig
import com.weldalio.android.models.data.RangeConfig
import com.google.gson.GsonBuilder
import app.interactors.GlobalResultListener
import app.interactors.ScreenAnimationNavigator
import kotlin.math.log10
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import lordebex.ui.RecognitionResultListener

class LordeBexViewModel(
    private val prefs: UserPreferences,
    pushScreenInteractor: ScreenAnimationNavigator,
    val analyticsGateway: AnalyticsTracker,
    appContext: Context,
    private val globalResultInteractor: GlobalResultListener,
    internal val yamNetHelper: YamnetClassifier,
) : BaseViewModel() {

    private var recordingJob: Job? = null
    internal var audioRecord: AudioRecord? = null
    internal val sampleRate = 16000
    /**
     * 16000 × 0.975 gives 15600 samples, that is 0.975 s of audio at this rate.
     */
    internal val maxRecordSamples = (sampleRate * 0.975f).toInt()
    /**
     * At 16 kHz, 4000 samples cover 0.25 s.
     */
    internal val chunkSize = 4000
    /**
     * The avatar is parsed as a Uri only when a stored string exists; otherwise it starts as null.
     */
    internal val uiStateFlow =
        kotlinx.coroutines.flow.MutableStateFlow(UiState(dogAvatar = prefs.getDogAvatar()?.let { Uri.parse(it) }))
    /**
     * This refers to the same MutableStateFlow instance, not a read-only view of it.
     */
    val mirroredUiState = uiStateFlow
    /**
     * The hard-coded defaults apply unless preferences hold JSON that Gson can parse.
     */
    internal val dogTranslatorConfig: DogTranslatorConfig =
        DogTranslatorConfig(
            dogProbThreshold = 0.7,
            maxBarkDurationAfterDetectingSec = 5.0,
            overarousal = BehaviorConfig(
                durationSec = RangeConfig(1.0, 8.0),
                barksPerSecond = RangeConfig(1.5),
                avgLoudness = RangeConfig(0.3, 0.7),
                hasLongPauses = null,
            ),
            territorial = BehaviorConfig(
                durationSec = RangeConfig(3.0),
                barksPerSecond = RangeConfig(2.5),
                avgLoudness = RangeConfig(0.5, 0.7),
                hasLongPauses = false,
            ),
            signal = BehaviorConfig(
                durationSec = RangeConfig(5.0),
                barksPerSecond = RangeConfig(0.5, 2.0),
                avgLoudness = RangeConfig(0.6),
                hasLongPauses = true,
            ),
            happyExcited = BehaviorConfig(
                durationSec = RangeConfig(1.0, 10.0),
                barksPerSecond = RangeConfig(0.8, 2.0),
                avgLoudness = RangeConfig(0.4, 0.8),
                hasLongPauses = true,
            )
        ).let { defaultConfig ->
            val gsonBuilder = GsonBuilder().create()
            Log.d("LordeBexViewModel", "prefs.dogTranslatorConfig = ${prefs.getDogTranslatorConfig()}")
            try {
                // Gson returns null when the stored string is null, and the elvis operator then
                // falls back to the defaults.
                gsonBuilder.fromJson(prefs.getDogTranslatorConfig(), DogTranslatorConfig::class.java) ?: defaultConfig
            } catch (ex: Exception) {
                Log.d(
                    "LordeBexViewModel",
                    "dogTranslatorConfig parse error. \n error = $ex"
                )
                // Any parse exception also falls back to the defaults, so construction never fails
                // on bad stored JSON.
                defaultConfig
            }
        }

    init {
        Log.d("LordeBexViewModel", "dogTranslatorConfig = ${dogTranslatorConfig}")
    }

    /**
     * result stays null until finishListening sets it, and onStop resets it to null.
     */
    data class UiState(
        val talsaLix: ArrayList<AudioItem> = arrayListOf(),
        val isListening: Boolean = false,
        val result: ChallengeResult? = null,
        val dogAvatar: Uri? = null,
        val needToShowPermissionRequiredAlert: Boolean = false
    )

    /**
     * The lint permission check is suppressed, so RECORD_AUDIO must already be granted before this
     * is called.
     */
    @SuppressLint("MissingPermission")
    fun startListening() {
        Log.d("LordeBexViewModel", "startListening call")
        /**
         * The list is cleared before the job starts, so items from an earlier session cannot mix
         * into the new one.
         */
        uiStateFlow.update {
            it.copy(
                talsaLix = arrayListOf(),
                isListening = true,
            )
        }
        /**
         * The job is kept so stopRecording can cancel it; StartListeningLogic receives the view
         * model, which gives it access to the internal recording fields.
         */
        recordingJob = scope.launch(Dispatchers.IO) {
            StartListeningLogic(this@LordeBexViewModel)()
        }
    }

    @Synchronized
    fun stopRecording() {
        recordingJob?.cancel()
        recordingJob = null

        // The field is read and cleared before the instance is stopped, so a later call sees null
        // and does nothing.
        val record = audioRecord
        audioRecord = null
        record?.run {
            try {
                // AudioRecord.stop() throws IllegalStateException on an uninitialized instance, so
                // it is called only while recording.
                if (state == AudioRecord.STATE_INITIALIZED &&
                    recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    stop()
                }
            } catch (e: IllegalStateException) {
                android.util.Log.e("LordeBexViewModel", "AudioRecord.stop() failed", e)
            } finally {
                // release() runs in finally, so native resources are freed even if stop() throws.
                release()
            }
        }
    }

    // Maps the RMS level in dB (-60..0) onto 0..1.
    internal fun calculateVolumeDb(samples: FloatArray): Float {
        // An empty array returns 0 early, avoiding a division by zero that would give NaN.
        if (samples.isEmpty()) return 0f

        var sum = 0.0
        for (value in samples) sum += value * value

        val rms = sqrt(sum / samples.size)

        // The 1e-9 floor keeps total silence at about -180 dB instead of negative infinity, and
        // the clamp below then maps it to 0.
        val db = 20 * log10(if (rms < 1e-9) 1e-9 else rms)

        // For example, rms 0.1 gives -20 dB and (−20 + 60) / 60 ≈ 0.67; rms 1.0 gives 1; anything
        // at or below -60 dB gives 0.
        return ((db + 60)/60).toFloat().coerceIn(0f, 1f).also {
            Log.d("AUDIO_FIX", "calculateVolumeDb = $it")
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        analyticsGateway.trackAction("screen_bark_ai_shown")
        // onDestroy unregisters this listener using REQUEST_KEY alone.
        globalResultInteractor.registerResultListener(
            REQUEST_KEY,
            RESULT_KEY,
            RecognitionResultListener(this)
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        globalResultInteractor.unregisterResultListener(
            REQUEST_KEY,
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The avatar is read again from preferences on every resume, so a change stored while the
        // screen was away shows up.
        uiStateFlow.update {
            it.copy(
                dogAvatar = prefs.getDogAvatar()?.let { Uri.parse(it) }
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopRecording()
        // Recording is stopped before the classifier model is closed.
        yamNetHelper.model.close()
    }

    override fun onStop(owner: LifecycleOwner) {
        stopRecording()
        // Leaving the screen discards the partial capture and any shown result, so the screen
        // comes back idle.
        uiStateFlow.update {
            it.copy(
                talsaLix = arrayListOf(),
                isListening = false,
                result = null,
            )
        }
    }

    fun finishListening() {
        stopRecording()
        // The list is read before the state update below replaces it with an empty one.
        val draft = uiStateFlow.value.talsaLix
        Log.d("LordeBexViewModel", "finishListening START draft audio = $draft")
        // Leading non-barking items are dropped, but trailing ones stay; [quiet, quiet, bark,
        // quiet, bark] becomes [bark, quiet, bark]. An empty episode means the draft had no bark
        // at all.
        val episode = draft.dropWhile { !it.isBarking }.toList()
        val analysis = BarkingAnalysis(episode)
        Log.d("LordeBexViewModel", "finishListening episode = $analysis")
        // Branches are tried in order and the first match wins, so an episode that fits both
        // overarousal and territorial ranges is reported as overarousal. A null behavior block or
        // null hasLongPauses turns the matching checks into wildcards.
        val result = when {
            // 0. Нет лая в клипе
            episode.none { it.isBarking } -> ChallengeResult.NO_RESULT

            // 1. Overarousal
            isWithinRange(analysis.durationSec(), dogTranslatorConfig.overarousal?.durationSec) &&
                    isWithinRange(analysis.barksPerSecond(), dogTranslatorConfig.overarousal?.barksPerSecond) &&
                    isWithinRange(analysis.averageLoudness(), dogTranslatorConfig.overarousal?.avgLoudness) &&
                    (dogTranslatorConfig.overarousal?.hasLongPauses == null ||
                            analysis.hasLongPauses() == dogTranslatorConfig.overarousal?.hasLongPauses) ->
                ChallengeResult.OVERAROUSAL

            // 2. Territorial
            isWithinRange(analysis.durationSec(), dogTranslatorConfig.territorial?.durationSec) &&
                    isWithinRange(analysis.barksPerSecond(), dogTranslatorConfig.territorial?.barksPerSecond) &&
                    isWithinRange(analysis.averageLoudness(), dogTranslatorConfig.territorial?.avgLoudness) &&
                    (dogTranslatorConfig.territorial?.hasLongPauses == null ||
                            analysis.hasLongPauses() == dogTranslatorConfig.territorial?.hasLongPauses) ->
                ChallengeResult.TERRITORIAL

            // 3. Signal
            isWithinRange(analysis.durationSec(), dogTranslatorConfig.signal?.durationSec) &&
                    isWithinRange(analysis.barksPerSecond(), dogTranslatorConfig.signal?.barksPerSecond) &&
                    isWithinRange(analysis.averageLoudness(), dogTranslatorConfig.signal?.avgLoudness) &&
                    (dogTranslatorConfig.signal?.hasLongPauses == null ||
                            analysis.hasLongPauses() == dogTranslatorConfig.signal?.hasLongPauses) ->
                ChallengeResult.SIGNAL

            // 4. Happy/Excited
            isWithinRange(analysis.durationSec(), dogTranslatorConfig.happyExcited?.durationSec) &&
                    isWithinRange(analysis.barksPerSecond(), dogTranslatorConfig.happyExcited?.barksPerSecond) &&
                    isWithinRange(analysis.averageLoudness(), dogTranslatorConfig.happyExcited?.avgLoudness) &&
                    (dogTranslatorConfig.happyExcited?.hasLongPauses == null ||
                            analysis.hasLongPauses() == dogTranslatorConfig.happyExcited?.hasLongPauses) ->
                ChallengeResult.HAPPY_EXCITED

            else -> ChallengeResult.UNCERTAIN
        }
        Log.d("LordeBexViewModel", "finishListening RESULT = $result")
        // The captured items are cleared and listening ends in the same update that publishes the
        // result.
        uiStateFlow.update {
            it.copy(
                talsaLix = arrayListOf(),
                isListening = false,
                result = result
            )
        }
    }

    /**
     * A null range or a null bound means no limit on that side, and both bounds are inclusive.
     * With min 1.0 and max 8.0, 8.0 passes and 8.01 fails; with min null and max 2.0, every value
     * up to 2.0 passes.
     */
    private fun isWithinRange(value: Double, range: RangeConfig?): Boolean {
        if (range == null) return true
        val min = range.min
        val max = range.max
        return (min == null || value >= min) && (max == null || value <= max)
    }

    companion object {
        /**
         * These keys identify the listener registered in onCreate.
         */
        const val REQUEST_KEY = "BARKING_RESULT_RESTART_KEY"
        const val RESULT_KEY = "BarkingRepeatActionResult"
    }
}
