/*
 * Wraps one transaction map together with its parent session. The id, index and timestamp are read
 * lazily from the "id", "index" and "time" entries and cached in fields. getEvents builds fresh
 * EventImpl wrappers on every call, each pointing back to this transaction. Equality and hashing
 * depend only on the id, so wrappers of the same transaction compare equal.
 */
package com.jalbevo.teneo.inquire.api.mapadapter;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class TransactionImpl extends MapBasedAdapter implements Transaction
{
    /**
     * An ISO date-time parser with a UTC zone, so times written without an offset are read as UTC.
     */
    private static final DateTimeFormatter DF_FORMAT = ISODateTimeFormat.dateTimeParser().withZoneUTC();

    private final Session session;
    private String id;
    private Long timestamp;
    private Integer index;

    public TransactionImpl(Session session, Map<String, Object> map)
    {
        super(map);
        this.session = session;
    }

    @Override
    public Session getSession()
    {
        return session;
    }

    @Override
    public String getId()
    {
        if (id == null)
        {
            // Cached after the first call. If the entry is missing, the field stays null and the
            // lookup is repeated on later calls.
            this.id = getValue("id");
        }
        return id;
    }

    @Override
    public int getIndex()
    {
        if (index == null)
        {
            // If the "index" entry is missing, unboxing null in the return throws
            // NullPointerException.
            this.index = getValue("index");
        }
        return index;
    }

    @Override
    public Long getTimestamp()
    {
        if (timestamp == null)
        {
            String dateTimeString = getValue("time");
            // The parsed value is cached as epoch milliseconds. Events read this value through
            // their own getTimestamp.
            timestamp = DF_FORMAT.parseMillis(dateTimeString);
        }
        return timestamp;
    }

    @Override
    public List<Event> getEvents()
    {
        // A missing "events" entry yields an empty list. Each call wraps the same underlying maps
        // in new EventImpl objects, so changes made through an event's map show up in this
        // transaction's data.
        List<Map<String, Object>> maps = getValue("events", Collections.emptyList());
        return maps.stream().map(m -> EventImpl.event(this, m)).collect(Collectors.toList());
    }

    @Override
    public int hashCode()
    {
        int hash = 5;
        // Hashes only the id, which keeps hashCode consistent with equals.
        hash = 23 * hash + Objects.hashCode(this.getId());
        return hash;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final TransactionImpl other = (TransactionImpl) obj;
        if (!Objects.equals(this.getId(), other.getId()))
        {
            return false;
        }
        return true;
    }

    /**
     * Equivalent to calling the constructor. The map is stored without copying.
     */
    public static TransactionImpl transaction(Session session, Map<String, Object> map)
    {
        return new TransactionImpl(session, map);
    }
}
