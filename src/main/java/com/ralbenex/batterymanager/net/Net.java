package com.ralbenex.batterymanager.net;

/**
 * Address of the breed information service (asked with a breed name).
 */
public class Net {
    public static final String petUrl = NetUrls.host + "petInfo";
}
