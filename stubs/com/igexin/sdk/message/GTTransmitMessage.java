// Stand-in for message.GTTransmitMessage of the Getui push SDK (not served by any registry): a pushed message and its
// payload bytes.
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
