package app.repository

import app.resource.Resource

interface StateFlowProvider {
    fun loadDogTrainerFaqArticle(): Resource<*>?
}
