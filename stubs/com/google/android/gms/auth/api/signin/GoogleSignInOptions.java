// Stand-in for the Play-services GoogleSignInOptions with the obfuscated members the inlined
// builder reads: w the default options, x/y/z/A the email, openid, games-lite and games scopes,
// n..v the option fields, h() the extension map.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Not parcelable here, unlike the library's options, which are passed in intents.
 */
public final class GoogleSignInOptions {
    public static final Scope x = new Scope(1, "email");
    public static final Scope y = new Scope(1, "openid");
    public static final Scope z = new Scope(1, "https://www.googleapis.com/auth/games_lite");
    public static final Scope A = new Scope(1, "https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions w;

    static {
        ArrayList<Scope> scopes = new ArrayList<>();
        scopes.add(new Scope(1, "profile"));
        // Only the profile scope; the library's default sign-in options also request openid.
        w = new GoogleSignInOptions(3, scopes, null, false, false, false, null, null, new HashMap(), null);
    }

    public final int m;
    public final ArrayList<Scope> n;
    public final Account o;
    public final boolean p;
    public final boolean q;
    public final boolean r;
    public final String s;
    public final String t;
    public final ArrayList u;
    public final String v;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idToken,
                               boolean serverAuthCode, boolean forceRefresh, String serverClientId,
                               String hostedDomain, HashMap extensions, String logSessionId) {
        this.m = version;
        this.n = scopes;
        this.o = account;
        this.p = idToken;
        this.q = serverAuthCode;
        this.r = forceRefresh;
        this.s = serverClientId;
        this.t = hostedDomain;
        this.u = new ArrayList(extensions.values());
        this.v = logSessionId;
    }

    public static HashMap h(List extensions) {
        HashMap map = new HashMap();
        if (extensions != null) {
            for (Object extension : extensions) {
                map.put(map.size(), extension);
            }
        }
        return map;
    }

    public ArrayList<Scope> getScopes() {
        return new ArrayList<>(n);
    }
}
