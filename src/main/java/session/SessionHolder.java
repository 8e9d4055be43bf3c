package session;

import state.SessionState;

/**
 * The process's one session state.
 */
public final class SessionHolder {
    public static final SessionState sessionState = new SessionState();

    private SessionHolder() {
    }
}
