/*
 * Solution event that also records a String-array original path. Its constructor always passes
 * SENT_TO_BIN to SolutionEvent, so callers cannot pick another event type.
 */
package com.jalbevo.teneo.studio.api.models.events;

import com.jalbevo.teneo.studio.api.enums.SolutionEventType;
import com.jalbevo.teneo.studio.api.models.headers.Header;

import java.util.UUID;

public class SentToBinEvent extends SolutionEvent {

    private String[] originalPath;

    public SentToBinEvent() { }

    public SentToBinEvent(UUID customerId, UUID solutionId, String[] originalPath, String userId, Header header) {
        super(customerId, solutionId, SolutionEventType.SENT_TO_BIN, userId, header);
        this.originalPath = originalPath;
    }

    public String[] getOriginalPath() {
        return originalPath;
    }
}
