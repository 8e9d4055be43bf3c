// Stands in for com.google.firebase.installations.FirebaseInstallationsApi (Firebase
// Installations), renamed.
package app.installations;

import tasks.Task2;

public interface InstallationsApi {
    Task2<String> getId();
}
