package nodes

import ui.UiNode

/** A value that one of the non-query kinds of the multi-kind lambda classes in app.data.dao converts; the DAOs only run kind 0. */
interface NodeOwner {
    fun dispatch(node: UiNode, signal: Any, extra: Any?)
}
