/*
 * Maps each of the ten Arabic-Indic digit characters to its Latin digit and leaves every other
 * character unchanged.
 */
package app.helpers

import kotlin.text.Regex

// Replaces Arabic-Indic digits with their Latin counterparts
fun String.toLatinDigits(): String {
    // Each pass replaces every occurrence of one digit, so "٤٢" becomes "42".
    return this.replace(Regex("١"), "1")
        .replace(Regex("٢"), "2")
        .replace(Regex("٣"), "3")
        .replace(Regex("٤"), "4")
        .replace(Regex("٥"), "5")
        .replace(Regex("٦"), "6")
        .replace(Regex("٧"), "7")
        .replace(Regex("٨"), "8")
        .replace(Regex("٩"), "9")
        .replace(Regex("٠"), "0")
}
