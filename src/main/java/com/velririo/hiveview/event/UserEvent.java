/*
 * Same shape as MessageEvent: an immutable text and int type, set once in the constructor and read
 * through getters.
 */
package com.velririo.hiveview.event;

/**
 * EventBus 事件：一段文字和它的类型
 */
public class UserEvent {
    private final String message;
    private final int type;

    public UserEvent(String message, int type) {
        this.message = message;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }
}
