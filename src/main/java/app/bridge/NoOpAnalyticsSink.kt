/*
 * Adds nothing to AnalyticsSink and relies on the interface's default members.
 */
package app.bridge

import app.analytics.AnalyticsSink

class NoOpAnalyticsSink : AnalyticsSink
