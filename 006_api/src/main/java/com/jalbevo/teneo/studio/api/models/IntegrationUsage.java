/*
 * Pairs one integration id with a list of IntegrationUsageIds, each naming a flow and an
 * integration node. Unlike Integration's methods, this list has no default, so it stays null until
 * set.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.List;
import java.util.UUID;

public class IntegrationUsage {

	private UUID integrationId;
	private List<IntegrationUsageIds> usages;

	public IntegrationUsage() {

	}

	public IntegrationUsage(UUID integrationId, List<IntegrationUsageIds> usages) {
		this.integrationId = integrationId;
		this.usages = usages;
	}

	public UUID getIntegrationId() {
		return integrationId;
	}

	public void setIntegrationId(UUID integrationId) {
		this.integrationId = integrationId;
	}

	public List<IntegrationUsageIds> getUsages() {
		return usages;
	}

	public void setUsages(List<IntegrationUsageIds> usages) {
		this.usages = usages;
	}

}
