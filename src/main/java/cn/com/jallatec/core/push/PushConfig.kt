package cn.com.jallatec.core.push

/**
 * 阿里推送配置文件
 *
 * @param key android 端的key
 * @param secret android 端的secret
*/
class PushConfig(val key: String, val secret: String) {
}
