/*
 * Maps the integer codes of a home-screen element's action to named behaviours, with a lookup that
 * falls back to NO_ACTION for codes it does not know.
 */
package com.ralnotra.android.domain;

public enum HomeElementBehaviour {

    NO_ACTION(0),
    OPEN_URL(1),
    CATEGORY(2),
    PRODUCT(3),
    NEWS(4),
    OFFERS(5),
    PROFILE(6);

    private final int code;

    HomeElementBehaviour(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans values() in declaration order and returns the first match. A code with no constant,
     * for example 9 or -1, yields NO_ACTION rather than null.
     */
    public static HomeElementBehaviour fromCode(int code) {

        for (HomeElementBehaviour behaviour : values()) {
            if (behaviour.code == code) {
                return behaviour;
            }
        }
        return NO_ACTION;
    }
}
