/*
 * Decides whether a view is a text field likely to hold sensitive input: a password, a Luhn-valid
 * card number, a person name, a postal address, a phone number or an email. isSensitiveField runs
 * these checks in that order and stops at the first match. Each check, and the entry point,
 * returns false once ErrorReporter reports its key as already reported. Any Throwable thrown
 * inside a check becomes a report and a false result rather than reaching the caller.
 */
package app.input.validation

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.facebook.appevents.codeless.internal.ViewHierarchy
import diagnostics.ErrorReporter

object SensitiveInputChecker {

    @JvmStatic
    fun isSensitiveField(view: View?): Boolean {
        if (ErrorReporter.isReported(SensitiveInputChecker::class.java)) {
            return false
        }
        try {
            // Any view that is not a TextView, null included, is never sensitive.
            if (view !is TextView) {
                return false
            }
            // Because || short-circuits, a later check runs only when every earlier one returned
            // false.
            return isPassword(view) || isValidCardNumber(view) || isPersonName(view) ||
                    isPostalAddress(view) || isPhoneNumber(view) || isEmail(view)
        } catch (e: Throwable) {
            ErrorReporter.report(e, SensitiveInputChecker::class.java)
            return false
        }
    }

    private fun isPassword(view: TextView): Boolean {
        if (ErrorReporter.isReported(this)) {
            return false
        }
        return try {
            // A password transformation method alone is enough, whatever the input type.
            view.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                    view.transformationMethod is PasswordTransformationMethod
        } catch (e: Throwable) {
            ErrorReporter.report(e, this)
            false
        }
    }

    private fun isPersonName(view: TextView): Boolean {
        if (ErrorReporter.isReported(this)) {
            return false
        }
        return try {
            view.inputType == InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        } catch (e: Throwable) {
            ErrorReporter.report(e, this)
            false
        }
    }

    private fun isPostalAddress(view: TextView): Boolean {
        if (ErrorReporter.isReported(this)) {
            return false
        }
        return try {
            view.inputType == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
        } catch (e: Throwable) {
            ErrorReporter.report(e, this)
            false
        }
    }

    private fun isPhoneNumber(view: TextView): Boolean {
        if (ErrorReporter.isReported(this)) {
            return false
        }
        return try {
            view.inputType == InputType.TYPE_CLASS_PHONE
        } catch (e: Throwable) {
            ErrorReporter.report(e, this)
            false
        }
    }

    private fun isEmail(view: TextView): Boolean {
        if (ErrorReporter.isReported(this)) {
            return false
        }
        return try {
            if (view.inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                true
            } else {
                // The displayed text is read through the Facebook SDK's ViewHierarchy helper; null
                // or empty text is never an email.
                val text = ViewHierarchy.getTextOfView(view)
                if (text.isNullOrEmpty()) {
                    false
                } else {
                    Patterns.EMAIL_ADDRESS.matcher(text).matches()
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(e, this)
            false
        }
    }

    fun isValidCardNumber(view: TextView): Boolean {
        if (ErrorReporter.isReported(this)) {
            return false
        }
        try {
            // All whitespace is removed first, so "1234 5678 9012" is checked as 12 characters.
            val cardNumber = Regex("\\s").replace(ViewHierarchy.getTextOfView(view), "")
            val cardNoLength = cardNumber.length
            // Only 12 to 19 characters after stripping go on to the checksum.
            if (cardNoLength < 12 || cardNoLength > 19) {
                return false
            }
            // Luhn checksum, walking the digits from right to left
            var checkSum = 0
            var doubleNext = false
            for (i in cardNoLength - 1 downTo 0) {
                val c = cardNumber[i]
                // Any non-digit, such as a dash, rejects the text.
                if (!Character.isDigit(c)) {
                    return false
                }
                var v = c.digitToInt()
                if (doubleNext) {
                    v *= 2
                    if (v > 9) {
                        // For a doubled digit above 9, v % 10 + 1 equals the sum of its two
                        // digits: 7 doubled is 14, giving 4 + 1 = 5.
                        v = v % 10 + 1
                    }
                }
                checkSum += v
                // Flipping the flag doubles every second digit from the right, starting with the
                // second.
                doubleNext = doubleNext xor true
            }
            // The text is valid when the sum is a multiple of 10. For "4111111111111111", the
            // eight undoubled 1s give 8, the seven doubled 1s give 14 and the doubled 4 gives 8,
            // so the sum is 30 and the check passes.
            return checkSum % 10 == 0
        } catch (e: Throwable) {
            ErrorReporter.report(e, this)
            return false
        }
    }
}
