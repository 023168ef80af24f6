/*
 * Returns a fresh random UUID with its hyphens removed, leaving 32 hexadecimal characters.
 */
package com.valvidex.invest.utils;

import java.util.UUID;

/** A device id made up when the device gives none (stored once by the caller). */
public class DeviceIdUtils {

    public static String createDeviceId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
