package app.onboarding.dog

import androidx.compose.runtime.Composable

/**
 * Holds the label lambda once, so every recomposition reuses one instance.
 */
object OnboardingNLambdas {
    // Slot content shown inside the dog name text field
    val contentLambda: @Composable () -> Unit = { DogNameFieldContent() }
}
