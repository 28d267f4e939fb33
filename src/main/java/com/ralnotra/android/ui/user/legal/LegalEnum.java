/*
 * Maps integer legal-document codes, -1 through 2, to enum constants.
 */
package com.ralnotra.android.ui.user.legal;

public enum LegalEnum {
    NO_LEGAL(-1),
    TERMS_AND_CONDITIONS(0),
    PRIVACY_POLICY(1),
    COOKIES_POLICY(2);

    private final int legalType;

    LegalEnum(int legalType) {
        this.legalType = legalType;
    }

    public static LegalEnum fromLegalType(int type) {
        for (LegalEnum l : values()) {
            if (l.legalType == type) {
                return l;
            }
        }
        // Any unmatched code, such as 5, yields NO_LEGAL rather than null, so callers need no null
        // check.
        return NO_LEGAL;
    }
}
