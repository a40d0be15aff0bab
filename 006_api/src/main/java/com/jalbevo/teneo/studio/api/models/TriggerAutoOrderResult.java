/*
 * Bundles a TriggerOrdering with a list of TriggerAutoOrderMessage entries and a list of
 * TriggerAutoOrderRelation pairs. All three are set only by the constructor. The getters return
 * the stored lists themselves, so anything added or removed through them changes this result
 * object.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.models.messages.TriggerAutoOrderMessage;

import java.util.List;

public class TriggerAutoOrderResult {

    private TriggerOrdering triggerOrdering;
    private List<TriggerAutoOrderMessage> messages;
    private List<TriggerAutoOrderRelation> relations;

    public TriggerAutoOrderResult() { }

    public TriggerAutoOrderResult(TriggerOrdering triggerOrdering,
                                  List<TriggerAutoOrderMessage> messages,
                                  List<TriggerAutoOrderRelation> relations) {
        this.triggerOrdering = triggerOrdering;
        this.messages = messages;
        this.relations = relations;
    }

    public TriggerOrdering getTriggerOrdering() {
        return triggerOrdering;
    }

    public List<TriggerAutoOrderMessage> getMessages() {
        return messages;
    }

    public List<TriggerAutoOrderRelation> getRelations() {
        return relations;
    }
}
