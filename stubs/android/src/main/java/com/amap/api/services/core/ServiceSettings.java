package com.amap.api.services.core;

/** Stand-in for AMap search's ServiceSettings: keeps the protocol setting (no requests are made). */
public class ServiceSettings {
    public static final int HTTPS = 2;

    private static final ServiceSettings INSTANCE = new ServiceSettings();
    private int protocol = HTTPS;

    private ServiceSettings() {
    }

    public static ServiceSettings getInstance() {
        return INSTANCE;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }
}
