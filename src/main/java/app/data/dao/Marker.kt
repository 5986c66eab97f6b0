/*
 * Declares an empty interface with no members, so it only acts as a type for other code.
 */
package app.data.dao

interface Marker
