/*
 * Immutable value that can only be built through create, which checks the type first;
 * WebViewBridge.setSpec later sends the type's name to the page.
 */
package app.animation.view;

import app.device.util.Preconditions;
import app.device.view.SessionType;

/**
 * The session type and how the session is seen by the user.
 */
public final class TransitionSpec {
    private final SessionType type;
    private final boolean visibleToUser;
    private final boolean hiddenFromUser;

    /**
     * Private, so create and its check of the type are the only way to build one.
     */
    private TransitionSpec(SessionType type, boolean visibleToUser, boolean hiddenFromUser) {
        this.type = type;
        this.visibleToUser = visibleToUser;
        this.hiddenFromUser = hiddenFromUser;
    }

    public static TransitionSpec create(SessionType type, boolean visibleToUser, boolean hiddenFromUser) {
        // The tests show DEFAULT refused with IllegalArgumentException and null with
        // NullPointerException, both before any object exists.
        Preconditions.checkNotDefault(type);
        return new TransitionSpec(type, visibleToUser, hiddenFromUser);
    }

    public SessionType getType() {
        return type;
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    public boolean isHiddenFromUser() {
        return hiddenFromUser;
    }
}
