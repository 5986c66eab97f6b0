// Stand-in for LiteRT's com.google.ai.edge.litert.CompiledModel (LiteRT and the YAMNet model
// can't be had here). It reads a plain model asset in the stand-in's own text form:
//   inputs <samples> <sampleRate>
//   <lowHz> <highHz>        one line per output class
// and scores each class by the share of the input's spectral power that falls in its band,
// scaled by the input's loudness, so the scores follow what was recorded.
package com.google.ai.edge.litert

import android.content.res.AssetManager
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sqrt

class CompiledModel private constructor(
    private val inputSize: Int,
    private val sampleRate: Int,
    private val bands: List<Pair<Double, Double>>,
) : AutoCloseable {

    class Options(vararg val accelerators: Accelerator)

    fun createInputBuffers(): List<TensorBuffer> = listOf(TensorBuffer(inputSize))

    fun createOutputBuffers(): List<TensorBuffer> = listOf(TensorBuffer(bands.size))

    fun run(inputs: List<TensorBuffer>, outputs: List<TensorBuffer>) {
        val samples = inputs[0].data
        // Power every 50 Hz up to half the sample rate (Goertzel), and the loudness of the window.
        val freqs = (1 until sampleRate / 100).map { it * 50.0 }
        val power = freqs.map { goertzel(samples, it) }
        val total = power.sum()
        val rms = sqrt(samples.sumOf { it.toDouble() * it } / samples.size)
        val loudness = (rms / 0.1).coerceIn(0.0, 1.0)
        val scores = outputs[0].data
        bands.forEachIndexed { i, (low, high) ->
            val inBand = freqs.indices.filter { freqs[it] in low..high }.sumOf { power[it] }
            scores[i] = if (total > 0) (loudness * inBand / total).toFloat() else 0f
        }
    }

    private fun goertzel(x: FloatArray, freq: Double): Double {
        val coeff = 2 * cos(2 * PI * freq / sampleRate)
        var s1 = 0.0
        var s2 = 0.0
        for (v in x) {
            val s = v + coeff * s1 - s2
            s2 = s1
            s1 = s
        }
        return s1 * s1 + s2 * s2 - coeff * s1 * s2
    }

    override fun close() {}

    companion object {
        fun create(assets: AssetManager, assetName: String, options: Options, env: Any?): CompiledModel {
            val lines = assets.open(assetName).bufferedReader().readLines()
                .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
            val header = lines.first().split(Regex("\\s+"))
            require(header[0] == "inputs") { "$assetName is not a stand-in model" }
            val bands = lines.drop(1).map { line ->
                line.split(Regex("\\s+")).let { it[0].toDouble() to it[1].toDouble() }
            }
            return CompiledModel(header[1].toInt(), header[2].toInt(), bands)
        }
    }
}
