package r3

/** A value that one of the non-query kinds of the multi-kind lambda classes in app.data.dao converts; the DAOs only run kind 0. */
class ProgressValue(@JvmField val value: Float)
