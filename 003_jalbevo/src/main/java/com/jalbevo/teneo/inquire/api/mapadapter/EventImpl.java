/*
 * Wraps one event map belonging to a TransactionImpl. The id and index are derived lazily from the
 * map's "eventIndex" entry and cached, while the timestamp comes from the owning transaction.
 * Equality and hashing use only the derived id, so two wrappers of the same event compare equal.
 * Instances are made through the static event factory, which TransactionImpl.getEvents calls once
 * per event map.
 */
package com.jalbevo.teneo.inquire.api.mapadapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class EventImpl extends MapBasedAdapter implements Event {

    private final TransactionImpl transaction;
    private String id;
    private Integer index;

    private EventImpl(TransactionImpl transaction, Map<String, Object> map) {
        super(map);
        this.transaction = transaction;
    }

    @Override
    public EventImpl clone() {
        // Requires the backing map to be a HashMap. The copy is shallow, so nested values stay
        // shared while top-level entries can change independently. The same transaction is kept.
        return new EventImpl(transaction, (Map<String, Object>) ((HashMap<String, Object>) map).clone());
    }

    @Override
    public TransactionImpl getTransaction() {
        return transaction;
    }

    @Override
    public <T> T getValue(String key) {
        T value;
        // "id" is answered from the composed id rather than from any "id" entry in the map. All
        // other keys go through the inherited static path lookup.
        switch (key) {
            case "id":
                value = (T) getId();
                break;
            default:
                value = getValue(key, map);
        }
        return value;
    }

    @Override
    public String getId() {
        // Built once and cached. For example, transaction id "t1" and eventIndex 3 give "t1_3".
        // Both values must be present, or the concat or toString call throws NullPointerException.
        if (id == null) {
            String tId = transaction.getId();
            Integer eventIndex = getValue("eventIndex");
            id = tId.concat("_").concat(eventIndex.toString());
        }
        return id;
    }

    @Override
    public int getIndex() {
        if (index == null) {
            // Cached after the first read. If eventIndex is missing, unboxing null in the return
            // throws NullPointerException.
            index = getValue("eventIndex");
        }
        return index;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 83 * hash + Objects.hashCode(this.getId());
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final EventImpl other = (EventImpl) obj;
        if (!Objects.equals(this.getId(), other.getId())) {
            return false;
        }
        return true;
    }

    /**
     * Stores the given map as is, without copying it, so changes to the map are visible through
     * the event.
     */
    public static EventImpl event(TransactionImpl transaction, Map<String, Object> event) {
        return new EventImpl(transaction, event);
    }

    @Override
    public Long getTimestamp() {
        return transaction.getTimestamp();
    }
}
