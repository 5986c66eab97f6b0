/*
 * Implements Tagged and adds no members, so it serves only as a marker type.
 */
package app.bridge

import app.analytics.Tagged

class MarkerSpec : Tagged
