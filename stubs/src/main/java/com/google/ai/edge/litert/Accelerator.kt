// Stand-in for LiteRT's com.google.ai.edge.litert.Accelerator (LiteRT is not served here).
// Only the hardware choice the app names; the stand-in model always runs on the CPU.
package com.google.ai.edge.litert

enum class Accelerator { CPU }
