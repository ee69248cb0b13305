package com.wb.first.watchbletool.bean;

/**
 * One notice forwarded to the watch: the source package, title and text, type (1 call, 2
 * message) and whether the watch shows it.
 */
public class MessageEntity {

    private String pkg;
    private String title;
    private String text;
    private int type;
    private boolean post;

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isPost() {
        return post;
    }

    public void setPost(boolean post) {
        this.post = post;
    }
}
