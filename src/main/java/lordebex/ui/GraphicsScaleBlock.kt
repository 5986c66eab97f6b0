package lordebex.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Graphics-layer block that enlarges the layer and fades it out as [scale] grows.
 */
class GraphicsScaleBlock(
    private val scale: Float,
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // At scale 0.5 the layer is 1 + 1.1 × 0.5 = 1.55× its size at alpha 0.5; at 1 it is 2.1×
        // and fully transparent.
        graphicsLayer.scaleX = 1f + PULSE_SCALE_BOOST * scale
        graphicsLayer.scaleY = 1f + PULSE_SCALE_BOOST * scale
        graphicsLayer.alpha = 1f - scale
    }
}

internal const val PULSE_SCALE_BOOST = 1.1f
