/*
 * Loads a classification model from the app's assets onto the CPU and reads its class labels, all
 * in the constructor. The model's input and output buffers are created once and kept as fields
 * next to the labels. The class only prepares these and runs no classification itself.
 */
package audio

import android.content.Context
import com.google.ai.edge.litert.Accelerator
import com.google.ai.edge.litert.CompiledModel
import com.google.ai.edge.litert.TensorBuffer
import java.io.BufferedReader

private const val MODEL_PATH = "dogtranslator/lite-model_yamnet_classification_tflite_1.tflite"
private const val LABEL_PATH = "dogtranslator/yamnet_class_map.csv"

class YamnetClassifier(context: Context) {
    val model: CompiledModel
    val inputBuffers: List<TensorBuffer>
    val outputBuffers: List<TensorBuffer>
    val labels: List<String>


    init {
        val options = CompiledModel.Options(Accelerator.CPU)
        model = CompiledModel.create(context.assets, MODEL_PATH, options, null)
        inputBuffers = model.createInputBuffers()
        outputBuffers = model.createOutputBuffers()

        // use closes the reader and stream even if parsing throws. Labels keep the file's row
        // order, so label i comes from data row i. A row with fewer than three comma-separated
        // fields throws, and commas inside quotes are split too.
        val labelsInput = context.assets.open(LABEL_PATH)
        val reader = BufferedReader(labelsInput.reader())
        // Skip the header line and keep the third column of each row
        labels = reader.use { r -> r.readLines().drop(1).map { it.split(",")[2] } }
    }
}
