/*
 * Top-level array of four fixed code strings, shared module-wide.
 */
package cn.com.jallatec.module_base

val NO_SUPPORT_CAR_MODE: Array<String> = arrayOf(
    "BH6LTHNRMAB-MH0",
    "BH6STHNRMAA-MH0",
    "FZ6YDHARMAC-MHD",
    "FZ6YDQARMAC-MHD"
)
