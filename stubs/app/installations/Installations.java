// Stands in for com.google.firebase.installations.FirebaseInstallations (Firebase Installations),
// renamed: the installation id is made on the device once and kept; nothing is registered with a
// server.
package app.installations;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import tasks.Task2;

public final class Installations implements InstallationsApi {
    private static Installations instance;
    private final Context context;

    private Installations(Context context) {
        this.context = context;
    }

    public static synchronized Installations getInstance(Context context) {
        if (instance == null) {
            instance = new Installations(context);
        }
        return instance;
    }

    @Override
    public Task2<String> getId() {
        SharedPreferences prefs = this.context.getSharedPreferences("installations", Context.MODE_PRIVATE);
        String id = prefs.getString("fid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
            prefs.edit().putString("fid", id).apply();
        }
        Task2<String> task = new Task2<>();
        task.setResult(id);
        return task;
    }
}
