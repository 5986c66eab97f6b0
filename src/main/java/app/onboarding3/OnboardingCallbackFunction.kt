/*
 * Wraps two unrelated callbacks chosen by kind, and both return Unit. Kind 0 takes a URL and has
 * the StartOnBoardingFragment open the web view step with it through its animated navigator. Any
 * other kind treats target as a Drawable and draws it over the whole DrawScope on the native
 * canvas.
 */
package app.onboarding3

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import app.navigation.OnboardingStep
import webview.WebViewArgs
import com.weldalio.android.presentation.view.fragments.onboarding.StartOnBoardingFragment
import kotlin.jvm.functions.Function1

class OnboardingCallbackFunction(val kind: Int, val target: Any) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        when (kind) {
            0 -> {
                val url: String = input as String
                (target as StartOnBoardingFragment).apply {
                    pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.WEB_VIEW,
                        WebViewArgs(
                            url
                        )
                    )
                }
                return Unit
            }
            else -> {
                val scope: DrawScope = input as DrawScope
                val drawable: Drawable = target as Drawable
                // Bounds are reset on every draw so the drawable fills the current size, and sizes
                // are truncated by toInt, so a width of 120.7 becomes 120.
                drawable.setBounds(
                    0,
                    0,
                    scope.size.width.toInt(),
                    scope.size.height.toInt(),
                )
                drawable.draw(scope.drawContext.canvas.nativeCanvas)
                return Unit
            }
        }
    }
}
