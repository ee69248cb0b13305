/*
 * Mutable holder for one list entry's five strings and an int position, read and written through
 * plain getters and setters.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class ListItemModel {
    private String label;
    private String reference;
    private String category;
    private String url;
    private int position;
    private String note;

    public ListItemModel() {

    }

    /**
     * Argument order here is note, then url: new ListItemModel("a", "r", "c", "n", "u") stores
     * note "n" and url "u", and position stays 0.
     */
    public ListItemModel(String label, String reference, String category, String note, String url) {
        this.label = label;
        this.reference = reference;
        this.category = category;
        this.note = note;
        this.url = url;
    }

    /**
     * Shares its first four argument types with the other constructor but sets url and position,
     * leaving note null. The type of the fifth argument, int or String, decides which constructor
     * runs.
     */
    public ListItemModel(String label, String reference, String category, String url, int position) {
        this.label = label;
        this.reference = reference;
        this.category = category;
        this.url = url;
        this.position = position;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String str) {
        this.label = str;
    }

    public final String getReference() {
        return this.reference;
    }

    public final void setReference(String str) {
        this.reference = str;
    }

    public final String getNote() {
        return this.note;
    }

    public final void setNote(String str) {
        this.note = str;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String str) {
        this.category = str;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String str) {
        this.url = str;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int i) {
        this.position = i;
    }
}
