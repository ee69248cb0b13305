/*
 * Declares an empty interface named INativeMethods with no members.
 */
package cn.com.jallatec.core.web.core

interface

INativeMethods
