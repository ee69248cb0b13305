package cn.com.jallatec.lib_ui

/**
 * Holds two mutable size values, 750 wide by 1624 high by default.
 */
object UIConfig {
    var WIDTH = 750
    var HEIGTH = 1624
}
