/*
 * Records mono 16-bit microphone audio while the UI state says listening, keeps a sliding float
 * window of the latest maxRecordSamples samples, and checks each full window for dog sounds.
 * Calling the suspend invoke creates the AudioRecord, stores it on the view model so it can be
 * released from elsewhere, and loops until isListening turns false. Each full window runs through
 * the model held by yamNetHelper, and an AudioItem with its volume and bark flag is then appended
 * to the talsaLix list in uiStateFlow. Episode rules decide when to call finishListening: the
 * episode is too long overall, quiet follows barking, or barking lasts past the configured limit.
 */
package com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import audio.ScoreComparator
import talsalix.AudioItem
import com.google.ai.edge.litert.TensorBuffer
import kotlinx.coroutines.flow.update

internal class StartListeningLogic(private val viewModel: LordeBexViewModel) {

    suspend operator fun invoke() {
        val uiStateFlow = viewModel.uiStateFlow
        val maxRecordSamples = viewModel.maxRecordSamples
        val chunkSamples = viewModel.chunkSize
        val rawChunk = ShortArray(chunkSamples)

        // AudioRecord init may throw; that case is handled like an uninitialized recorder.
        val minBufferSize =
            AudioRecord.getMinBufferSize(
                viewModel.sampleRate,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            )
        // The size is in bytes and each 16-bit sample takes two, so chunkSamples * 2 leaves room
        // for one full chunk even when the platform minimum is smaller.
        val bufferSize = maxOf(minBufferSize, chunkSamples * 2)
        val recorder = try {
            AudioRecord(
                MediaRecorder.AudioSource.MIC,
                viewModel.sampleRate,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize
            )
        } catch (e: Exception) {
            Log.e("LordeBexViewModel", "AudioRecord init failed", e)
            null
        }
        // A constructor that returns without opening the mic reports a state other than
        // STATE_INITIALIZED, so the recorder is released and listening is switched off rather than
        // left on with no audio.
        if (recorder == null || recorder.state != AudioRecord.STATE_INITIALIZED) {
            Log.e("LordeBexViewModel", "AudioRecord not initialized, aborting listening")
            recorder?.release()
            uiStateFlow.update { it.copy(isListening = false, needToShowPermissionRequiredAlert = false) }
            return
        }
        // Stored on the view model so other code can reach and release it while this loop runs.
        viewModel.audioRecord = recorder

        val audioBuffer = FloatArray(maxRecordSamples)
        val readBuffer = FloatArray(chunkSamples)
        var bufferPos = 0

        recorder.startRecording()
        // The loop exits only once isListening in the UI state turns false; nothing inside the
        // loop breaks out directly.
        while (uiStateFlow.value.isListening) {
            // the recorder may be released elsewhere,
            // so it is read from the view model on every pass
            val readSamples =
                viewModel.audioRecord?.read(
                    rawChunk,
                    0,
                    chunkSamples
                ) ?: 0

            // Zero and negative results, which are AudioRecord error codes or a missing recorder
            // mapped to 0 above, are skipped and the loop tries again; dividing by 32768 maps
            // -32768..32767 onto -1.0 up to just under 1.0.
            if (readSamples > 0) {
                // convert 16-bit PCM samples to floats
                for (i in 0 until readSamples) readBuffer[i] = rawChunk[i] / 32768.0f

                var srcOffset = 0
                // One read can cross the end of the window, so toCopy is capped by the space left,
                // the window is analysed and shifted, and the loop copies the rest. Example: with
                // maxRecordSamples 10, chunkSamples 4, bufferPos 8 and 4 samples read, 2 are
                // copied, the full window is analysed and shifted back to position 6, and the last
                // 2 land at 8.
                while (srcOffset < readSamples) {
                    val toCopy = minOf(maxRecordSamples - bufferPos, readSamples - srcOffset)
                    System.arraycopy(readBuffer, srcOffset, audioBuffer, bufferPos, toCopy)
                    bufferPos += toCopy
                    srcOffset += toCopy

                    // Analysis runs only when the window is exactly full, and bufferPos cannot
                    // pass maxRecordSamples because toCopy is capped.
                    if (bufferPos == maxRecordSamples) {
                        Log.d("LordeBexViewModel", "updateEpisode start")
                        val yamNetHelper = viewModel.yamNetHelper

                        val dogTranslatorConfig = viewModel.dogTranslatorConfig
                        // Falls back to 0.7 when the config leaves the threshold null.
                        val dogProbThreshold = dogTranslatorConfig.dogProbThreshold ?: 0.7
                        val labels = yamNetHelper.labels
                        val outputBuffers = yamNetHelper.outputBuffers
                        val inputBuffers = yamNetHelper.inputBuffers

                        // Indices outside the label list map to Unknown, which matches none of the
                        // dog words below, so those scores never count.
                        fun indexToLabel(index: Int): String {
                            return if (index in labels.indices) {
                                labels[index]
                            } else {
                                "Unknown"
                            }
                        }

                        // The model runs only for this window length, and any other
                        // maxRecordSamples gives no bark detection at all.
                        val checkIsDogBarking = if (maxRecordSamples == 15600) {
                            (inputBuffers[0] as TensorBuffer).writeFloat(audioBuffer)

                            val model = yamNetHelper.model
                            // Reads the window just written into inputBuffers[0] and fills
                            // outputBuffers, whose first buffer holds one score per label index.
                            model.run(inputBuffers, outputBuffers)
                            val scoresBuffer = outputBuffers[0] as TensorBuffer

                            val scores = scoresBuffer.readFloat()
                            val allScores = scores
                                .mapIndexed { index, value -> index to value }
                                .sortedWith(ScoreComparator())
                            // Keeps scores whose label contains any of the dog-related words,
                            // ignoring case, so labels such as Dog or any label containing Bark
                            // both match.
                            val barkingScores = allScores
                                .filter {
                                    val indexLabel = indexToLabel(it.first)
                                    listOf(
                                        "Dog",
                                        "Bark",
                                        "Yip",
                                        "Howl",
                                        "Bow-wow",
                                        "Growling",
                                        "Canidae, dogs, wolves",
                                        "Whimper"
                                    )
                                        .any { indexLabel.contains(it, true) }
                                }
                            Log.d("YAMNetHelper", "checkIsDogBarking START")
                            barkingScores.forEach {
                                Log.d("YAMNetHelper", "${indexToLabel(it.first)} - ${it.second}")
                            }
                            // The scores of all matching labels are added and must be strictly
                            // greater than the threshold: Dog 0.5 plus Bark 0.3 gives 0.8, which
                            // passes 0.7, while a sum of exactly 0.7 does not.
                            val result = barkingScores.sumOf { it.second.toDouble() } > dogProbThreshold
                            Log.d("YAMNetHelper", "checkIsDogBarking SUM result = $result")
                            result
                        } else {
                            false
                        }

                        // Works on a copy, so the new list replaces the state value in one update
                        // instead of changing the list the state already holds.
                        val episode = ArrayList(uiStateFlow.value.talsaLix)

                        when {
                            // Until a bark is seen, each window is appended with its own detection
                            // result, so non-barking items can build up before the first bark.
                            episode.none { it.isBarking } -> {
                                Log.d("LordeBexViewModel", "updateEpisode talsaLix.none { it.isBarking }")
                                episode.add(
                                    AudioItem(viewModel.calculateVolumeDb(audioBuffer), checkIsDogBarking)
                                )
                            }

                            episode.isEmpty() -> {
                                Log.d("LordeBexViewModel", "updateEpisode talsaLix.isEmpty()")
                                episode.add(
                                    AudioItem(viewModel.calculateVolumeDb(audioBuffer), checkIsDogBarking)
                                )
                            }

                            // After the first bark, a barking window is always appended.
                            checkIsDogBarking -> {
                                Log.d("LordeBexViewModel", "updateEpisode isDogBarking")
                                episode.add(
                                    AudioItem(viewModel.calculateVolumeDb(audioBuffer), true)
                                )
                            }

                            // With at least 8 items and the latest 7 all non-barking, listening is
                            // finished and this window is not appended, but the unchanged copy is
                            // still written back below.
                            episode.size >= 8 && episode.subList(episode.size - 7, episode.size).none { it.isBarking } -> {
                                Log.d("LordeBexViewModel", "updateEpisode finishListening()")
                                viewModel.finishListening()
                            }

                            else -> {
                                // A quiet window after barking is appended as non-barking and
                                // lengthens the quiet tail that the rule above counts.
                                Log.d("LordeBexViewModel", "updateEpisode talsaLix.canAddNoBarking()")
                                episode.add(
                                    AudioItem(viewModel.calculateVolumeDb(audioBuffer), false)
                                )
                            }
                        }

                        uiStateFlow.update {
                            it.copy(
                                talsaLix = episode
                            )
                        }

                        Log.d("LordeBexViewModel", "updateEpisode episode = $episode")

                        // Checked after the state update, so the list already holds its 80th item
                        // when finishListening runs.
                        if (episode.size >= 80) {
                            // total episode limit, ~20 seconds of audio
                            viewModel.finishListening()
                        } else if (dogTranslatorConfig.maxBarkDurationAfterDetectingSec != null) {
                            // Items from the first barking one onward count as bark duration at
                            // 0.25 seconds each, so with a limit of 2 seconds, 8 such items finish
                            // listening.
                            val currentEpisode =
                                uiStateFlow.value.talsaLix.dropWhile { !it.isBarking }
                            val currentDuration = ((currentEpisode.size) * 0.25)
                            Log.d(
                                "LordeBexViewModel",
                                "current barking duration sec = $currentDuration")
                            if (currentDuration >= dogTranslatorConfig.maxBarkDurationAfterDetectingSec) {
                                viewModel.finishListening()
                            }
                        }

                        // Slides the window: the oldest chunkSamples samples are dropped and the
                        // rest move to the front, so the next analysis comes one chunk later and
                        // windows in a row share maxRecordSamples minus chunkSamples samples.
                        System.arraycopy(
                            audioBuffer,
                            chunkSamples,
                            audioBuffer,
                            0,
                            maxRecordSamples - chunkSamples
                        )
                        // Writing resumes right after the kept samples, and the inner loop goes on
                        // copying any leftover part of the current read.
                        bufferPos = maxRecordSamples - chunkSamples
                    }
                }
            }
        }
    }
}
