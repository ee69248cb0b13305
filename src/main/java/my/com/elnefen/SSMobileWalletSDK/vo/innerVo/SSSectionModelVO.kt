/*
 * Pairs one SSSingleRowModelVO with a list of them as a single section, both supplied through the
 * constructor and replaceable later through setters that store the value unchanged.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo

class SSSectionModelVO(singleRowModelVO: SSSingleRowModelVO, singleRowModelVOList: List<SSSingleRowModelVO>)  {
    open class ParseException : RuntimeException()
    var singleRowModelVO: SSSingleRowModelVO = singleRowModelVO
        set(data){
            try {
                field=data
            }catch (e: ParseException){

            }
        }
    var singleRowModelVOList: List<SSSingleRowModelVO> = singleRowModelVOList
        set(data){
            try {
                field=data
            }catch (e: ParseException){

            }
        }
}
