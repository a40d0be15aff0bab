package com.jalbevo.teneo.studio.api.models.headers;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.Date;
import java.util.UUID;

/** Flow header with the additional flow properties, such as the todo items and if it is a sub flow or not */
public class FlowHeader extends FolderLeafHeader {

    private boolean subFlow;
    private long todoOutputs;
    private long todoTransitions;
    private long todoTriggers;

    public FlowHeader() {
    }

    /**
     * Flags are taken as local, propagateToLocal, useMaster, enabled, the same order
     * FolderLeafHeader expects, so they pass through unchanged.
     */
    public FlowHeader(UUID id, String name, String description, DocumentType documentType, String userId, Date updatedDate,
                      String versionNumber, boolean local, boolean propagateToLocal, boolean useMaster, boolean enabled,
                      String[] pathIds, String[] readablePath, boolean subFlow, long todoOutputs, long todoTransitions,
                      long todoTriggers) {
        super(id, name, description, documentType, userId, updatedDate, versionNumber, local, propagateToLocal, useMaster, enabled, pathIds, readablePath);
        this.subFlow = subFlow;
        this.todoOutputs = todoOutputs;
        this.todoTransitions = todoTransitions;
        this.todoTriggers = todoTriggers;
    }

    public boolean isSubFlow() {
        return subFlow;
    }

    public long getTodoOutputs() {
        return todoOutputs;
    }

    public long getTodoTransitions() {
        return todoTransitions;
    }

    public long getTodoTriggers() {
        return todoTriggers;
    }
}
