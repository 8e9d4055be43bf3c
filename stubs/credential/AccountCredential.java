// Stand-in for the Google API client's Android account credential (GoogleAccountCredential),
// renamed into this package. Play services give no token here, so requests go out without one.
package credential;

import android.accounts.Account;
import android.content.Context;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AccountCredential implements HttpRequestInitializer {
    public final Context context;
    public final List<String> scopes;
    public Account selectedAccount;
    public String accountName;

    public AccountCredential(Context context, Collection<String> scopes) {
        this.context = context;
        this.scopes = new ArrayList<>(scopes);
    }

    public static AccountCredential create(Context context, Collection<String> scopes) {
        return new AccountCredential(context, scopes);
    }

    @Override
    public void initialize(HttpRequest request) {
    }
}
