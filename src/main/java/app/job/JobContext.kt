/*
 * Gives a job's context the view callbacks interface and adds no members of its own.
 */
package app.job

import viewcallback.ViewCallbacks

interface JobContext : ViewCallbacks {
}
