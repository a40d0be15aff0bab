/*
 * Named header for a trigger that records the owning flow's id and name, a fragment string and an
 * enabled flag. Unlike the other headers here, these four fields can be changed after construction
 * through setters.
 */
package com.jalbevo.teneo.studio.api.models.headers;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.UUID;

public class TriggerHeader extends NamedHeader {

    private UUID flowId;
    private String flowName;
    private String fragment;
    private boolean enabled;

    public TriggerHeader() {
    }

    public TriggerHeader(UUID id, DocumentType documentType, String name, UUID flowId, String flowName, String fragment, boolean enabled) {
        // Uses the three-argument NamedHeader constructor, so the description is null. Note also
        // that documentType comes before name in this parameter list.
        super(id, name, documentType);
        this.flowId = flowId;
        this.flowName = flowName;
        this.fragment = fragment;
        this.enabled = enabled;
    }

    public UUID getFlowId() {
        return flowId;
    }

    public String getFlowName() {
        return flowName;
    }

    public String getFragment() {
        return fragment;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setFlowId(UUID flowId) {
        this.flowId = flowId;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public void setFragment(String fragment) {
        this.fragment = fragment;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
