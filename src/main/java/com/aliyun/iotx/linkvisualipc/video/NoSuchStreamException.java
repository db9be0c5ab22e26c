/*
 * A checked exception whose message names the stream id that was not found.
 */
package com.aliyun.iotx.linkvisualipc.video;

public class NoSuchStreamException extends Exception {
    public NoSuchStreamException(int id) {
        super("Stream id " + id + " not found.");
    }
}
