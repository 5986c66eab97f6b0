// Stand-in for a class of the image-loading library that the first commit names by short names (not
// served): a target that is handed the library's state events (a_2). Only the members that the
// project's code calls: q hands one event to the target, which keeps the last one.
package s2

class q1_2 {
    /** The last event handed to this target. */
    var state: a_2? = null

    class a_2 {
        companion object {
            @JvmStatic
            fun q(event: a_2, target: q1_2, flags: Int, mask: Int) {
                target.state = event
            }
        }
    }
}
