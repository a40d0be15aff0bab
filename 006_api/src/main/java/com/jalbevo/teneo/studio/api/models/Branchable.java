/*
 * Abstract base that adds a name, a description and three flags to Versionable; unlike the result
 * models, every field here has a setter.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.UUID;

public abstract class Branchable extends Versionable {

	private String name;
	
	private String description;

	private boolean local;

	private boolean useMaster;
	private boolean propagateToLocal;

	/**
	 * Leaves name and description null and all three flags false, relying on Versionable's no-arg
	 * constructor for its own state.
	 */
	protected Branchable() {
		super();
	}

	/**
	 * id, solutionId and versionInfo go to Versionable, whose constructor runs first; the
	 * remaining five values are stored here.
	 */
	protected Branchable(UUID id, UUID solutionId, String name, String description, boolean local, boolean useMaster, boolean propagateToLocal, VersionInfo versionInfo) {
		super(id, solutionId, versionInfo);
		this.name = name;
		this.description = description;
		this.local = local;
		this.useMaster = useMaster;
		this.propagateToLocal = propagateToLocal;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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
	public boolean isPropagateToLocal() {
		return propagateToLocal;
	}
	public void setPropagateToLocal(boolean propagateToLocal) {
		this.propagateToLocal = propagateToLocal;
	}
}
