/*
 * Declares an empty class with no body, members or supertype.
 */
package cn.com.jallatec.module_base.widget

class CustomProgressDialog
