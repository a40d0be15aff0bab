/*
 * Base session event; its field initializer stamps updatedDate at creation for this class and
 * every subclass.
 */
package com.jalbevo.teneo.studio.api.models.events;

import java.util.Date;

public class SessionEvent implements Event {

    private Date updatedDate = new Date();

    public SessionEvent() { }

    @Override
    public Date getUpdatedDate() {
        return updatedDate;
    }
}
