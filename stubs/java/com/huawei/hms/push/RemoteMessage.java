// Stand-in for Huawei Push Kit com.huawei.hms.push.RemoteMessage (not served by any registry
// here): a data payload (a JSON string) and an optional notification.
package com.huawei.hms.push;

public class RemoteMessage {
    /** The notification part of a message. */
    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    private final String data;
    private final Notification notification;

    public RemoteMessage(String data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    public String getData() {
        return data;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }
}
