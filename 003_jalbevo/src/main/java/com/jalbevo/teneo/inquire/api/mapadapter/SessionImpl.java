/*
 * Adapts a raw map of session fields to the Session interface. Each getter reads its field on
 * demand from the map that the base adapter holds.
 */
package com.jalbevo.teneo.inquire.api.mapadapter;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class SessionImpl extends MapBasedAdapter implements Session
{
    private static final DateTimeFormatter DF_FORMAT = ISODateTimeFormat.dateTimeParser().withZoneUTC();

    public SessionImpl(Map<String, Object> map)
    {
        super(map);
    }

    @Override
    public String getId()
    {
        return getValue("id");
    }

    @Override
    public Long getTimestamp()
    {
        String dateTimeString = getValue("beginTime");
        // The beginTime string is parsed as an ISO date-time into epoch milliseconds, and text
        // without an offset of its own is read as UTC.
        return DF_FORMAT.parseMillis(dateTimeString);
    }

    @Override
    public List<Transaction> getTransactions()
    {
        // A missing transactions entry yields an empty list; each map becomes a Transaction tied
        // back to this session.
        List<Map<String, Object>> maps = getValue("transactions", Collections.emptyList());
        return maps.stream().map(m -> TransactionImpl.transaction(this, m)).collect(Collectors.toList());
    }

    @Override
    public Map<String, Object> toMap()
    {
        return map;
    }
}
