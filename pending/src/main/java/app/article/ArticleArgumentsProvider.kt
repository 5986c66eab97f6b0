/*
 * Turns a fragment into a value chosen by type: type 0 returns the ArticleScreenData stored in an
 * ArticleFragment's arguments, and any other type returns a map from each query parameter name of
 * a UserPreferences URI to a QueryPattern. For each query parameter, the value is scanned for
 * PARAM_REGEX matches. Literal text between matches is escaped, each match becomes a capture
 * group, and the names from group 1 are recorded in the order they appear.
 */
package app.article

import android.net.Uri
import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.article.ArticleFragment
import app.analytics.UserPreferences
/**
 * Type 0 reads the ArticleScreenData from the fragment arguments. Any other type treats fragment
 * as UserPreferences and builds a pattern for each query parameter.
 */
class ArticleArgumentsProvider(val type: Int, val fragment: Any) : () -> Any? {
    /**
     * The casts throw ClassCastException if fragment does not match the type, and type 0 also
     * throws if the stored parcelable is not an ArticleScreenData.
     */
    override fun invoke(): Any? = when (type) {
        0 -> (fragment as ArticleFragment).requireArguments()
            .getParcelable<Parcelable>("ArticleScreenData") as ArticleScreenData
        else -> {
            (fragment as UserPreferences).run {
                val uriValue = uriString
                // Builds a matching regex for every query parameter of the URI.
                val queryParamMap = mutableMapOf<String, UserPreferences.QueryPattern>()
                val parseQueryParams = hasQueryParams

                if (parseQueryParams) {
                    // Query parameters are only parsed when hasQueryParams is set, and then
                    // uriString must be non-null or this throws.
                    val requiredUri = Uri.parse(uriValue!!)
                    for (queryName in requiredUri.queryParameterNames) {
                        val queryPattern = StringBuilder()
                        val queryValues = requiredUri.getQueryParameters(queryName)
                        if (queryValues.size > 1) {
                            // Any parameter that appears more than once, as in "?a=1&a=2", fails
                            // here with IllegalArgumentException.
                            require(queryValues.size == 1) {
                                ("Query parameter $queryName must only be present once in $uriValue."
                                        + " To support repeated query parameters, use an array type for your argument"
                                        + " and the pattern provided in your URI will be used to parse each query parameter instance.")
                            }
                        }
                        // With no value, the parameter name itself becomes the template and
                        // isQueryValueMissing is set.
                        val queryValue = queryValues.find { true } ?: queryName.also { isQueryValueMissing = true }

                        var match = UserPreferences.PARAM_REGEX.find(queryValue)
                        val queryData = UserPreferences.QueryPattern()
                        var escapeIndex = 0
                        while (match != null) {
                            queryData.names.add(match.groups[1]!!.value)
                            if (match.range.first > escapeIndex) {
                                queryPattern.append(Regex.escape(queryValue.substring(escapeIndex, match.range.first)))
                            }
                            // Each placeholder matches lazily and may be empty, so a value with
                            // two matches yields literal, group, literal, group.
                            queryPattern.append("([\\s\\S]+?)?")
                            escapeIndex = match.range.last + 1
                            match = match.next()
                        }
                        if (escapeIndex < queryValue.length) {
                            queryPattern.append(Regex.escape(queryValue.substring(escapeIndex)))
                        }
                        // Anchors the end so the whole value must match the template.
                        queryPattern.append("$")
                        queryData.regex = UserPreferences.compile(queryPattern.toString())
                        queryParamMap[queryName] = queryData
                    }
                }

                // Empty when hasQueryParams is false.
                queryParamMap
            }
        }
    }
}
