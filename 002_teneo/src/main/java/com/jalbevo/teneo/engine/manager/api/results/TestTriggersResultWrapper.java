/*
 * Reports trigger UUIDs as a successful Result with an empty message. Collection makes no promise
 * of order or uniqueness, and the collection is stored as passed.
 */
package com.jalbevo.teneo.engine.manager.api.results;

import java.util.Collection;
import java.util.UUID;

public class TestTriggersResultWrapper extends Result {

	private Collection<UUID> triggerIds;

	TestTriggersResultWrapper() {}

	public TestTriggersResultWrapper(Collection<UUID> triggerIds) {
		super(true, "");
		this.triggerIds = triggerIds;
	}

	public Collection<UUID> getTriggerIds() {
		return triggerIds;
	}

	public void setTriggerIds(Collection<UUID> triggerIds) {
		this.triggerIds = triggerIds;
	}

}
