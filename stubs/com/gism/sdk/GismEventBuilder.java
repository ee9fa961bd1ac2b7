// Stand-in for the attribution SDK's event builder (not served by any registry):
// build() gives the event's name and the values it was handed.
package com.gism.sdk;

public class GismEventBuilder {

    private final StringBuilder event;

    private GismEventBuilder(String name) {
        event = new StringBuilder(name);
    }

    public static GismEventBuilder onRegisterEvent() {
        return new GismEventBuilder("register");
    }

    public static GismEventBuilder onPayEvent() {
        return new GismEventBuilder("pay");
    }

    private GismEventBuilder put(String key, Object value) {
        event.append(' ').append(key).append('=').append(value);
        return this;
    }

    public GismEventBuilder isRegisterSuccess(boolean success) {
        return put("success", success);
    }

    public GismEventBuilder registerType(String type) {
        return put("type", type);
    }

    public GismEventBuilder isPaySuccess(boolean success) {
        return put("success", success);
    }

    public GismEventBuilder payAmount(double amount) {
        return put("amount", amount);
    }

    public GismEventBuilder contentName(String name) {
        return put("content", name);
    }

    public GismEventBuilder payChannelName(String channel) {
        return put("channel", channel);
    }

    public GismEventBuilder moneyType(String currency) {
        return put("currency", currency);
    }

    public String build() {
        return event.toString();
    }
}
