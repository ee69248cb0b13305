/*
 * Upload settings; the defaults are 300000 ms and 20 events per batch.
 */
package cn.com.qualevel.buriedpoint

class Config {
    var uploadTime: Long = 1000 * 60 * 5
    var uploadEventNumber: Int = 20
}
