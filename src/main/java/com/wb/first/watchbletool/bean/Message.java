/*
 * Defines the JSON frame exchanged with the watch and converts it both ways. One constructor
 * builds a name/password frame and the other builds a notice frame. toJson writes only the fields
 * that are set. fromJson rebuilds a Message from that shape and turns any parse failure into null,
 * so callers never see an exception.
 */
package com.wb.first.watchbletool.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A frame sent to the watch as JSON: a type (Constants.WHAT_*) with either a name/password pair
 * (bind, call) or a forwarded notice.
 */
public class Message {

    private final int type;
    private String name;
    private String pwd;
    private MessageEntity data;

    /**
     * Frame without a notice: data stays null, so toJson writes no data object.
     */
    public Message(int type, String name, String pwd) {
        this.type = type;
        this.name = name;
        this.pwd = pwd;
    }

    /**
     * Notice frame: name and pwd stay null, so toJson leaves both keys out.
     */
    public Message(int type, MessageEntity data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPwd() {
        return pwd;
    }

    public MessageEntity getData() {
        return data;
    }

    /**
     * For example, new Message(3, "a", null) gives only the keys type=3 and name="a". The checked
     * JSONException is rethrown unchecked, so callers need no try block.
     */
    public String toJson() {
        try {
            JSONObject o = new JSONObject();
            o.put("type", type);
            if (name != null) {
                o.put("name", name);
            }
            if (pwd != null) {
                o.put("pwd", pwd);
            }
            if (data != null) {
                JSONObject d = new JSONObject();
                d.put("pkg", data.getPkg());
                d.put("title", data.getTitle());
                d.put("text", data.getText());
                d.put("type", data.getType());
                d.put("post", data.isPost());
                o.put("data", d);
            }
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The frame in json, or null when json is not one. */
    public static Message fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            // A missing or non-numeric type makes getInt throw, which gives null. A missing name
            // or pwd falls back to null rather than an empty string, matching how toJson skips
            // null fields.
            Message m = new Message(o.getInt("type"), o.optString("name", null), o.optString("pwd", null));
            JSONObject d = o.optJSONObject("data");
            if (d != null) {
                MessageEntity e = new MessageEntity();
                e.setPkg(d.optString("pkg", null));
                e.setTitle(d.optString("title", null));
                e.setText(d.optString("text", null));
                // Missing notice fields default to type 0 and post false.
                e.setType(d.optInt("type"));
                e.setPost(d.optBoolean("post"));
                m.data = e;
            }
            return m;
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }
}
