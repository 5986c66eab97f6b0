package sq

/** A failed call to the app's backend, with the code the server answered. */
class ApiException(val code: Int, message: String? = null) : Exception(message)
