/*
 * Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage: a push message, with or
 * without a notification payload (null for a data-only message).
 */
package com.google.firebase.messaging;

public final class RemoteMessage {

    private final Notification notification;

    public RemoteMessage(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }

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
}
