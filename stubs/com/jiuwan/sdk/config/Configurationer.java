/*
 * Stand-in for the publisher SDK's settings (com.jiuwan.sdk), which no registry serves:
 * the channel's settings are read from channel.json beside this file.
 */
package com.jiuwan.sdk.config;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Scanner;

public class Configurationer {

    private final JSONObject values;

    private Configurationer(JSONObject values) {
        this.values = values;
    }

    public static Configurationer getChannelConf() throws JSONException {
        Scanner scanner = new Scanner(Configurationer.class.getResourceAsStream("channel.json"), "UTF-8");
        return new Configurationer(new JSONObject(scanner.useDelimiter("\\A").next()));
    }

    public Object getValue(String key) throws JSONException {
        return values.get(key);
    }
}
