/*
 * Holds one id, length and content triple as three strings. len is kept as text and nothing here
 * checks it against content, so callers must keep the two consistent; unset fields read as null.
 */
package my.com.elnefen.SSMobileWalletCore.qrcode.dto;

public final class QRObject {
    private String content;
    private String id;
    private String len;



    public final String getContent() {
        return this.content;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLen() {
        return this.len;
    }

    public final void setContent(String content) {
        try {
            this.content = content;
        } catch (QRObjectException ignored) {
        }
    }

    public final void setId(String str) {
        try {
            this.id = str;
        } catch (QRObjectException ignored) {
        }
    }

    public final void setLen(String len) {
        try {
            this.len = len;
        } catch (QRObjectException ignored) {
        }
    }
}
