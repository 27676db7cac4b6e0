/*
 * String constants naming clipboard text kinds for a password, an SSID, both together, and a
 * no-password marker.
 */
package com.welritro.soundtools.utils;

public class Constant {

    public static final String PASSWORD_CLIPBOARD_TEXT = "password_text";
    public static final String SSID_CLIPBOARD_TEXT = "ssid_text";
    public static final String NO_PASSWORD = "NO_PASSWORD";

    public static final String SSID_AND_PASSWORD_CLIPBOARD_TEXT = "ssid_and_password_clipboard_text";

}
