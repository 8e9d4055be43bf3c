// Stand-in for the Play-services GoogleSignInClient, renamed into this package. The sign-in mode is 2
// (Play services' own sign-in intent), answered by the sign-in stand-in screen (SignInHubActivity);
// signOut clears the stored account and completes at once.
package app.client;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.auth.LastSignedInAccountStore;
import app.pool.ObjectPool;
import app.taskutil.TaskUtils;
import tasks.PendingTask;

public final class SignInClient {
    public final Activity activity;
    public final Object api;
    public final GoogleSignInOptions options;

    public SignInClient(Activity activity, Object api, GoogleSignInOptions options, ObjectPool mapper) {
        this.activity = activity;
        this.api = api;
        this.options = options;
    }

    public PendingTask signOut() {
        LastSignedInAccountStore.getInstance(activity).clear();
        return TaskUtils.forResult(null);
    }

    public Context getApplicationContext() {
        return activity.getApplicationContext();
    }

    public int getSignInMode() {
        return 2;
    }

    public Object getApiOptions() {
        return options;
    }
}
