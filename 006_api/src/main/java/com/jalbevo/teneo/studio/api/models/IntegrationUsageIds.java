/*
 * Identifies one use of an integration as a pair of UUIDs, a flow id and an integration node id;
 * IntegrationUsage gathers these into a list per integration.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.UUID;

public class IntegrationUsageIds {

	private UUID flowId;
	private UUID integrationNodeId;

	public IntegrationUsageIds() {}

	public IntegrationUsageIds(UUID flowId, UUID integrationNodeId) {
		this.flowId = flowId;
		this.integrationNodeId = integrationNodeId;
	}

	public UUID getFlowId() {
		return flowId;
	}

	public void setFlowId(UUID flowId) {
		this.flowId = flowId;
	}

	public UUID getIntegrationNodeId() {
		return integrationNodeId;
	}

	public void setIntegrationNodeId(UUID integrationNodeId) {
		this.integrationNodeId = integrationNodeId;
	}

}
