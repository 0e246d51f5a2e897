package com.quataren.xinyong.hnxy.app.work.qualavio.request;

/**
 * Posted on EventBus after a credit-repair request is saved, so the request list reloads.
 */
public class QualaVioRequestMessageEvent {
    private final String message;

    public QualaVioRequestMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
