/*
 * Loads knowledge items by calling loadKnowledge(false), then puts them into problems on success
 * or the message into stringEvents on either error status.
 */
package app.viewmodel

import app.resource.ResultStatus

suspend fun loadKnowledgeCoroutine(viewModel: ProblemListViewModel) {
    val knowledgeResponse = viewModel.knowledgeInteractor.loadKnowledge(false)
    when (knowledgeResponse.status) {
        ResultStatus.SUCCESS -> viewModel.problems.value = knowledgeResponse.data!!
        ResultStatus.ERROR, ResultStatus.FAILURE -> viewModel.stringEvents.value = knowledgeResponse.message
    }
}
