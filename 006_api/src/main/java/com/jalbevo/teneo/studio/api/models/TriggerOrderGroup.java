/*
 * One named group in a trigger ordering. It holds an ordered list of trigger headers, a set of
 * TriggerRelation edges and two flags, local and useMaster. The id and both collections have no
 * setters, so membership changes by mutating the list and set that the getters return.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.models.headers.TriggerHeader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class TriggerOrderGroup {

    private UUID id;
    private String name;
    private List<TriggerHeader> triggers;
    /**
     * TriggerRelation equality looks only at its two ids, so this set keeps at most one relation
     * per from/to pair.
     */
    private Set<TriggerRelation> relations;
    private boolean local;
    private boolean useMaster;

    public TriggerOrderGroup() { }

    public TriggerOrderGroup(UUID id, String name, List<TriggerHeader> triggers, Set<TriggerRelation> relations,
                             boolean local, boolean useMaster) {
        this.id = id;
        this.name = name;
        this.triggers = triggers;
        this.relations = relations;
        this.local = local;
        this.useMaster = useMaster;
    }

    /**
     * Starts an empty group with a mutable ArrayList and HashSet and both flags false, so getters
     * never return null collections for groups built this way.
     */
    public TriggerOrderGroup(UUID id, String name) {
        this(id, name, new ArrayList<>(), new HashSet<>(), false, false);
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TriggerHeader> getTriggers() {
        return triggers;
    }

    public Set<TriggerRelation> getRelations() {
        return relations;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isUseMaster() {
        return useMaster;
    }

    public void setUseMaster(boolean useMaster) {
        this.useMaster = useMaster;
    }
}
