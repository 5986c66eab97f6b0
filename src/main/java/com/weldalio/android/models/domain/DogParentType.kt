/*
 * Kind of dog owner, matched from a string code.
 */
package com.weldalio.android.models.domain

enum class DogParentType(val code: String) {
    PUPPY("puppy"),
    ADULT("adult"),
    WANNA_BE_PUPPY_PARENT("wanna_be_puppy_parent"),
    WANNA_BE_DOG_PARENT("wanna_be_dog_parent");

    companion object {
        private val byCode = values().associateBy { it.code }

        /**
         * Null or unknown codes fall back to PUPPY, so the result is never null.
         */
        fun fromCode(code: String?) = byCode[code] ?: PUPPY
    }
}
