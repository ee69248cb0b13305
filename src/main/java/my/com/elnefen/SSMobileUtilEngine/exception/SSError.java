package my.com.elnefen.SSMobileUtilEngine.exception;

/**
 * to create instances of error object
 */

public final class SSError extends Exception {

    private SSErrorType type;
    private String module;
    private String code;
    private String title;
    private String message;
    private String innerCode;
    private String innerMessage;
    private Boolean showAlertDialog;

    /**
     * @param module       the name of the module
     * @param type         type of the error
     * @param code         code of the error
     * @param title        title of the error
     * @param message      the message of the error
     * @param innerCode    the second code of the error
     * @param innerMessage the second message of the error
     */
    public SSError(String module, SSErrorType type, String code, String title, String message, String innerCode, String innerMessage) {
        super();

        if (type != null) {
            this.module = module;
            this.type = type;
            this.code = code;
            this.title = title;
            this.message = message;
            this.innerCode = innerCode;
            this.innerMessage = innerMessage;

        } else {
            throw new IllegalArgumentException();
        }
    }

    public String getCode() {

        return code;

    }

    public String getInnerCode() {

        return innerCode;

    }

    public String getInnerMessage() {

        return innerMessage;

    }

    @Override
    public String getMessage() {

        return message;

    }

    public String getModule() {

        return module;

    }

    public Boolean getShowAlertDialog() {

        return showAlertDialog;

    }

    public String getTitle() {

        return title;

    }

    public SSErrorType getType() {

        return type;

    }

    public void setCode(String code) {

        this.code = code;

    }

    public void setInnerCode(String code) {

        innerCode = code;

    }

    public void setInnerMessage(String message) {

        innerMessage = message;

    }

    public void setMessage(String message) {

        this.message = message;

    }

    public void setModule(String module) {

        this.module = module;

    }

    public void setShowAlertDialog(Boolean showAlertDialog) {

        this.showAlertDialog = showAlertDialog;

    }

    public void setTitle(String title) {

        this.title = title;

    }

    public void setType(SSErrorType type) {

        this.type = type;

    }

}
