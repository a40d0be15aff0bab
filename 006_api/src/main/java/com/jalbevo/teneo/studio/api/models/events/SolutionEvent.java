/*
 * Event about a solution within a customer, carrying a SolutionEventType, a user id and a Header.
 * The five-argument constructor stamps updatedDate with the current time. The no-arg constructor
 * leaves every field null.
 */
package com.jalbevo.teneo.studio.api.models.events;

import com.jalbevo.teneo.studio.api.enums.SolutionEventType;
import com.jalbevo.teneo.studio.api.models.headers.Header;

import java.util.Date;
import java.util.UUID;

public class SolutionEvent implements Event {

    private UUID customerId;
    private UUID solutionId;
    private SolutionEventType solutionEventType;
    private Date updatedDate;
    private String userId;
    private Header header;

    public SolutionEvent() { }

    public SolutionEvent(UUID customerId, UUID solutionId, SolutionEventType solutionEventType,
                         String userId, Header header) {
        this.customerId = customerId;
        this.solutionId = solutionId;
        this.solutionEventType = solutionEventType;
        this.updatedDate = new Date();
        this.userId = userId;
        this.header = header;
    }

    /**
     * Lets the caller set the date. The delegated call first sets the current time, and the next
     * line replaces it. A null date passed here therefore ends up null rather than falling back to
     * now.
     */
    public SolutionEvent(UUID customerId, UUID solutionId, SolutionEventType solutionEventType,
                         Date updatedDate, String userId, Header header) {
        this(customerId, solutionId, solutionEventType, userId, header);
        this.updatedDate = updatedDate;
    }

    public SolutionEventType getSolutionEventType() {
        return solutionEventType;
    }

    @Override
    public Date getUpdatedDate() {
        return updatedDate;
    }

    public UUID getCustomerId() {
        return customerId;
    }

    public UUID getSolutionId() {
        return solutionId;
    }

    public String getUserId() {
        return userId;
    }

    public Header getHeader() {
        return header;
    }
}
