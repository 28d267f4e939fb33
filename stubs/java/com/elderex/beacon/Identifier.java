/*
 * Stand-in for AltBeacon's beacon identifier (org.altbeacon.beacon.Identifier), which the
 * beacon library this project names com.elderex.beacon carries and no registry serves. Only
 * what UBeacon and the presence scanner use: an identifier made from a UUID or a number, read
 * back as text or as a number.
 */
package com.elderex.beacon;

import java.util.UUID;

public class Identifier {

    private final String value;

    private Identifier(String value) {
        this.value = value;
    }

    public static Identifier fromUuid(UUID uuid) {
        return new Identifier(uuid.toString());
    }

    public static Identifier fromInt(int intValue) {
        return new Identifier(String.valueOf(intValue));
    }

    /**
     * The identifier as a number; a UUID identifier is not one.
     *
     * @throws NumberFormatException when the identifier is not a number
     */
    public int toInt() {
        return Integer.parseInt(value);
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Identifier && value.equals(((Identifier) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
