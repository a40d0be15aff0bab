/*
 * Candidate indexed within a session that exposes its events and its parent session.
 */
package com.jalbevo.teneo.inquire.api.mapadapter;

import java.util.List;

public interface Transaction extends Candidate
{
    int getIndex();

    List<Event> getEvents();

    Session getSession();
}
