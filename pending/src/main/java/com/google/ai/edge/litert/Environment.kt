package com.google.ai.edge.litert

import nativehandle.ModelHandle

/** Native environment handle backed by the LiteRt library. */
class Environment(handle: Long) : ModelHandle(handle) {

  override fun l() {
    // Frees the native environment; the handle must not be used afterwards.
    nativeDestroy(handle)
  }

  companion object {
    init {
      // Loading the library in the companion's init binds the external functions before any of
      // them can run.
      System.loadLibrary("LiteRt")
    }

    @JvmStatic
    private external fun nativeDestroy(handle: Long)

    @JvmStatic
    private external fun nativeCreate(options: IntArray, optionValues: Array<String>): Long

    /* Creates the native environment and returns its handle. */
    fun o(options: IntArray, optionValues: Array<String>): Long {
      return nativeCreate(options, optionValues)
    }

    const val i: Int = 0
  }
}
