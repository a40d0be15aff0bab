/*
 * Payload-free socket message whose only data is the random id inherited from SocketMessage.
 */
package com.jalbevo.teneo.studio.api.models.messages;

public class HeartbeatMessage extends SocketMessage {
    public HeartbeatMessage() {
    }
}
