/*
 * Socket acknowledgement with an optional ErrorInfo and an idle flag; the two-argument constructor
 * reuses the origin message's id instead of a random one.
 */
package com.jalbevo.teneo.studio.api.models.messages;

import com.jalbevo.teneo.studio.api.models.ErrorInfo;

import java.util.UUID;

public class AcknowledgementMessage extends SocketMessage {
    private ErrorInfo errorInfo;
    private boolean idle;

    public AcknowledgementMessage() {
        super();
    }

    public AcknowledgementMessage(UUID id) {
        super(id);
    }

    public AcknowledgementMessage(UUID originId, ErrorInfo errorInfo) {
        super(originId);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }
    /**
     * Boxes the primitive, so the result is never null; no constructor here sets idle.
     */
    public Boolean isIdle() {
        return idle;
    }
}
