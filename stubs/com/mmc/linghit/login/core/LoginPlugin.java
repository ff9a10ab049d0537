package com.mmc.linghit.login.core;

/**
 * Stand-in for the maker login plugin's entry class (decompiled as i.j.c.a.c): its presence marks
 * the plugin as installed, and isDisabled() switches off reading device identifiers.
 */
public final class LoginPlugin {
    private static final LoginPlugin INSTANCE = new LoginPlugin();

    private boolean disabled;

    public static LoginPlugin instance() {
        return INSTANCE;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
