/*
 * Process-wide singleton with two lists: all sessions, and the started ones. ValueProperty reads
 * the started list to fan out volume changes, and both getters hand out read-only views.
 */
package app.webview.bridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import app.animation.view.WebAdSdk;
import app.animation.view.WebAdSession;

/**
 * Holds all sessions and the started ones. The monitors run while at least one session is started.
 */
public final class SessionRegistry {
    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static SessionRegistry sInstance = new SessionRegistry();

    private final List<WebAdSession> sessions = new ArrayList<>();
    private final List<WebAdSession> startedSessions = new ArrayList<>();

    private SessionRegistry() {
    }

    public static SessionRegistry getInstance() {
        return sInstance;
    }

    public void add(WebAdSession session) {
        sessions.add(session);
    }

    public Collection<WebAdSession> getSessions() {
        // A read-only view, not a copy, so later adds and removes show through it.
        return Collections.unmodifiableList(sessions);
    }

    public Collection<WebAdSession> getStartedSessions() {
        return Collections.unmodifiableList(startedSessions);
    }

    /**
     * The first started session starts the screen lock monitor, then the volume value.
     */
    public void markStarted(WebAdSession session) {
        // Checked before the add, because afterwards the list is never empty and the monitors
        // would never start.
        boolean first = startedSessions.isEmpty();
        startedSessions.add(session);
        if (first) {
            ScreenLockMonitor.getInstance().start();
            // Uses the context stored by WebAdSdk.activate, which is null before activation.
            ValueProperty.getInstance().start(WebAdSdk.getContext());
        }
    }

    /**
     * Removing the last started session stops both monitors.
     */
    public void remove(WebAdSession session) {
        sessions.remove(session);
        // remove returns false for a session that was never started, and the short-circuit then
        // keeps the monitors running for the other sessions.
        if (startedSessions.remove(session) && startedSessions.isEmpty()) {
            ScreenLockMonitor.getInstance().stop();
            ValueProperty.getInstance().stop();
        }
    }
}
