/*
 * Contract for a value exposed as a string tag with an optional payload.
 */
package app.common.contract

interface KeyedValue {
    val tag: String
    val payload: Any?
}
