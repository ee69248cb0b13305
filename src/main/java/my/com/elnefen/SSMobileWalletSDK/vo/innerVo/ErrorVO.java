/*
 * Holds an error as a code and a message in a mutable bean. Both fields start as null and change
 * only through the two setters, which store the argument as given.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class ErrorVO{

    /**
     * Kept as text, so no format or range is checked for the code.
     */
    private String code;
    private String message;

    public final String getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }


    public final void setCode(String code){
        try {
            this.code = code;
        }
        catch (ErrorVO$IOException e){
        }
    }

    public final void setMessage(String message){
        try {
            this.message = message;
        }
        catch (ErrorVO$IOException e){
        }
    }

}
