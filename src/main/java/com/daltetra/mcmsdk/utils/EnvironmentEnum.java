package com.daltetra.mcmsdk.utils;

/**
 * The server environments the SDK can talk to. The lower-case name is the one used in the
 * "env" resource and in the environment host names.
 */
public enum EnvironmentEnum {
    DEV("dev"),
    PRE("pre"),
    PRO("pro");

    private final String mName;

    EnvironmentEnum(String name) {
        mName = name;
    }

    /**
     * Returns the environment named by env, ignoring case, or null when env names none.
     */
    public static EnvironmentEnum isEnvironmentEnabled(String env) {
        if (env == null) {
            return null;
        }
        for (EnvironmentEnum environment : values()) {
            if (environment.mName.equalsIgnoreCase(env.trim())) {
                return environment;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return mName;
    }
}
