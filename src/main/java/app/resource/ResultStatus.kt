package app.resource

enum class ResultStatus { SUCCESS, ERROR, FAILURE }
