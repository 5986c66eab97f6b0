package app.feature.action

/** Back from the photo step: pops this screen, as the screen's other exits do. */
class OnboardingNSixthBackAction(val viewModel: OnboardingNSixthViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.popScreenInteractor.openScreen()
    }
}
