package app.validation

/** Holds the check that ValidationHandler runs on a value; with none set, every value counts as valid. */
interface ValidatorHolder {
    val validator: Validator?

    fun interface Validator {
        fun validate(value: Any?): Boolean
    }
}
