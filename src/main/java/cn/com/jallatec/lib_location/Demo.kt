/*
 * Passes test a lambda mapping 0 to an empty string and anything else to "1"; test calls it with
 * 2.
 */
package cn.com.jallatec.lib_location

class Demo {
    fun test(clickListener: (Int) -> String){
        if (clickListener(2) == "1"){

        }
    }

    fun main(){
        test { i ->
             if (i == 0){
                 ""
             }else{
                 "1"
             }
        }
    }
}
