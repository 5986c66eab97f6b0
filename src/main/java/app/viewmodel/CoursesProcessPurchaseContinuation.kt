/*
 * Continues a purchase by calling processPurchase; the result argument is ignored.
 */
package app.viewmodel

suspend fun CoursesViewModel.CoursesProcessPurchaseContinuation(result: Any?) =
    processPurchase()
