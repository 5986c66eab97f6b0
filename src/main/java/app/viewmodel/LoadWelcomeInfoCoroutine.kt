/*
 * Delegates to fetchPuppyFaq(true) and returns its result unchanged.
 */
package app.viewmodel

suspend fun loadWelcomeInfoCoroutine(welcomeViewModel: WelcomeViewModel) =
    welcomeViewModel.puppyFAQInteractor.fetchPuppyFaq(true)
