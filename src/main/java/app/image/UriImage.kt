package app.image

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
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
 * A picture read from a content or file uri, cropped to fill; [placeholder] shows while it loads
 * and [error] when it can't be read.
 */
@Composable
fun UriImage(uri: Uri, modifier: Modifier = Modifier, placeholder: Painter, error: Painter) {
    val context = LocalContext.current
    val state by produceState<Result<ImageBitmap>?>(null, uri) {
        value = withContext(Dispatchers.IO) {
            runCatching {
                context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it)!!.asImageBitmap() }
            }
        }
    }
    val painter = when (val result = state) {
        null -> placeholder
        else -> result.map { BitmapPainter(it) }.getOrDefault(error)
    }
    Image(painter = painter, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
}
