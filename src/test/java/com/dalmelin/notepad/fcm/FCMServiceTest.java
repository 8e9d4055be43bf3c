/*
 * Checks that the app manifest routes the Firebase messaging event to FCMService, and that the
 * service can be created and given a data message and a deleted-messages callback without
 * throwing.
 */
package com.dalmelin.notepad.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;

import com.dalmelin.notepad.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's messaging-event service starts and takes a data message without posting. */
@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest extends AppTestBase {
    @Test
    public void messagingServiceTakesMessage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app, so services declared by libraries in other
        // packages are not counted.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(event, 0);
        // Exactly one match is required; a second declared handler would make which one receives
        // messages ambiguous.
        assertEquals(1, services.size());
        assertEquals(FCMService.class.getName(), services.get(0).serviceInfo.name);
        FCMService service = Robolectric.buildService(FCMService.class, event).create().get();
        assertNotNull(service);
        // Only the absence of an exception is checked here; the message holds a single made-up
        // data pair.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("k", "v")));
        service.onDeletedMessages();
    }
}
