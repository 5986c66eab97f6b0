package app.image

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An image loaded from [model] (a content or file Uri, or its string): [placeholder] while it
 * loads, [error] when there is none or it can't be read.
 */
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter,
    error: Painter,
) {
    val context = LocalContext.current
    var loaded by remember(model) { mutableStateOf<ImageBitmap?>(null) }
    var failed by remember(model) { mutableStateOf(model == null) }
    LaunchedEffect(model) {
        if (model == null) return@LaunchedEffect
        val uri = if (model is Uri) model else Uri.parse(model.toString())
        val bitmap = withContext(Dispatchers.IO) {
            runCatching {
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }.getOrNull()
        }
        if (bitmap != null) loaded = bitmap.asImageBitmap() else failed = true
    }
    val painter = loaded?.let { BitmapPainter(it) } ?: if (failed) error else placeholder
    Image(painter = painter, contentDescription = contentDescription, modifier = modifier, contentScale = ContentScale.Crop)
}
