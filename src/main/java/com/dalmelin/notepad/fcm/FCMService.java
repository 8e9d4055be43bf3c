/*
 * Receives Firebase Cloud Messaging service callbacks: creation logs an analytics event after the
 * superclass setup, while received and deleted messages trigger no further work here.
 */
package com.dalmelin.notepad.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import analytics.AnalyticsLogger;

import java.util.Objects;

public class FCMService extends FirebaseMessagingService {

    @Override
    public final void onCreate() {
        super.onCreate();
        AnalyticsLogger.log("FCMServiceCreated");
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Objects.toString(remoteMessage);
    }

    @Override
    public final void onDeletedMessages() {
    }
}
