/*
 * Exposes one lazily created UserModel whose token() returns a fixed string.
 */
package cn.com.jallatec.core.account.model

class UserModel {
    private constructor()

    companion object {
        val instance: UserModel by lazy { UserModel() }
    }

    fun token(): String {

        return "123123";
    }
}
