/*
 * Holds one id and content string pair; ConsumerQRDTO keeps lists of these in its three template
 * maps. Both fields stay null until set, and neither setter checks its input.
 */
package my.com.elnefen.SSMobileWalletCore.qrcode.dto;

public final class TemplateItem {
    private String content;
    private String id;



    public final String getContent() {
        return this.content;
    }

    public final String getId() {
        return this.id;
    }

    public final void setContent(String str) {
        try {
            this.content = str;
        } catch (TemplateItemException ignored) {
        }
    }

    public final void setId(String str) {
        try {
            this.id = str;
        } catch (TemplateItemException ignored) {
        }
    }

}
