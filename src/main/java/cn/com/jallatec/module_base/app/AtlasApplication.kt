/*
 * Application subclass whose init builds and initialises one ApplicationVM on first use.
 */
package cn.com.jallatec.module_base.app

open class AtlasApplication : BaseApp() {

    val appVM: ApplicationVM by lazy {
        buildApplicationViewModel()
    }
    override fun init(){
        appVM.init()
    }


    private fun buildApplicationViewModel(): ApplicationVM {
        return ApplicationVM(this)
    }


}
