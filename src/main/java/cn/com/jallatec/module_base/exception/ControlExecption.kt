package cn.com.jallatec.module_base.exception

/**
 * A vehicle control failure; BaseActivity shows its message for 4000 ms.
 */
class ControlExecption(message: String? = null) : Exception(message)
