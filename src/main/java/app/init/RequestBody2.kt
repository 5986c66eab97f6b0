/*
 * Request body contract exposing its content as an untyped value.
 */
package app.init

interface RequestBody2 {
    fun getBody(): Any?
}
