/*
 * Sets up remote configuration when the app is created, after the modules named in its annotation.
 * onAppCreate registers a new RemoteConfigHelper and starts a fetch-settings task on the config
 * manager's executor. It then reads default key-value pairs from a bundled XML resource and sends
 * them to the manager's client as one JSON payload. Finally, it hooks an activity listener into
 * the session service when the helper has one.
 */
package app.remoteconfig;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.emoji2.text.w_2;

import router.ArouterLogHolder;

import callbacks.EmptyCallback;

import checks.Checks;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.remote.config.RemoteConfigHelper;
import com.dalmelin.session.api.SessionService;

import app.module.dependency.CommonAppInit;

import configjson.JsonBuilder;
import configjson.JsonKeys;
import configjson.JsonPayload;

import config.ConfigManager;

import fetch.FetchSettings;

import java.io.IOException;
import java.util.HashMap;

import listeners.JsonAction;

import modules.AppModule;
import modules.ModuleAnnotation;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.module.dependency2.SessionInitializer;

import tasks.ConfigTasks;

@ModuleAnnotation(dependent = { CommonAppInit.class, SessionInitializer.class }, name = "RemoteConfig", process = "package")
public final class RemoteConfigModule extends AppModule {
    @Override
    public final void onAppCreate(Application application) {
        Checks.checkNotNullParameter(application, "app");
        RemoteConfigHelper remoteConfigHelper = new RemoteConfigHelper();
        ArouterLogHolder.getInstance().getClass();
        ArouterLogHolder.setHelper(remoteConfigHelper);
        ConfigManager configManager = ConfigManager.getInstance();
        Checks.checkNotNullExpressionValue(configManager, "getInstance(...)");
        int[] codes = JsonKeys.codes;
        w_2 settingsBuilder = new w_2();
        settingsBuilder.a = 60L;
        settingsBuilder.b = 3600L;
        ConfigTasks.execute(new FetchSettings(4, configManager, settingsBuilder), configManager.executor);
        Context context = configManager.context;
        HashMap map = new HashMap();
        // Reads <entry><key/><value/></entry> pairs from the bundled defaults XML.
        try {
            Resources resources = context.getResources();
            if (resources != null) {
                XmlPullParser xml = resources.getXml(R.xml.a0);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // tagName tracks the open element and is cleared at every end tag, so whitespace
                // between elements is never taken as a key or value. For example,
                // <entry><key>k</key><value>v</value></entry> adds k=v, an entry missing either
                // part adds nothing, and a repeated key keeps its last value.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType != XmlPullParser.END_TAG) {
                        if (eventType == XmlPullParser.TEXT && tagName != null) {
                            if (tagName.equals("key")) {
                                key = xml.getText();
                            } else if (tagName.equals("value")) {
                                value = xml.getText();
                            }
                        }
                    } else {
                        // Both pending parts are reset at the end of each entry, so a key never
                        // pairs with the value of a later entry.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                map.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        tagName = null;
                    }
                    eventType = xml.next();
                }
            }
        } catch (XmlPullParserException | IOException unused) {
        }
        try {
            JsonBuilder builder = JsonPayload.builder();
            builder.json = new JSONObject(map);
            JsonPayload build = builder.build();
            configManager.client.send(build).onSuccessTask(EmptyCallback.INSTANCE, new JsonAction(4));
        } catch (JSONException e) {
            // When the payload cannot be built, nothing is sent and an error is reported with a
            // null argument.
            ConfigTasks.reportError(null);
        }
        SessionService sessionService = remoteConfigHelper.sessionService;
        // Without a session service no per-activity listener is added, so activity resumes post no
        // boot task.
        if (sessionService != null) {
            sessionService.addActivityCallbacks(new RemoteConfigActivityListener(remoteConfigHelper, application));
        }
    }
}
