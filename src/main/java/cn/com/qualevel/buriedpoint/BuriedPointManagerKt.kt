/*
 * Result codes; only SUCCESS from the adapter makes BaseServices delete a batch.
 */
package cn.com.qualevel.buriedpoint

const val FAIL = -1
const val SUCCESS = 1
