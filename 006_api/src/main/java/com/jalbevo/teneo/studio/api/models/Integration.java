/*
 * Describes a Branchable integration with an availability flag, small and large image strings and
 * a list of IntegrationMethod entries; the constructor forwards the shared fields to Branchable
 * and keeps the rest here.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Integration extends Branchable {

	private boolean available;
	private String smallImage;
	private String largeImage;
	/**
	 * Starts empty and is never left null: the constructor keeps this default when given null, and
	 * setMethods swaps null for a new empty list, so callers can iterate getMethods without a null
	 * check.
	 */
	private List<IntegrationMethod> methods = new ArrayList<>();

	public Integration() {
		super();
	}

	public Integration(UUID id, UUID solutionId, String name, String description, boolean available,
			String smallImage, String largeImage, List<IntegrationMethod> methods, boolean local, boolean useMaster,
			boolean propagateToLocal, VersionInfo vi) {

		super(id, solutionId, name, description, local, useMaster, propagateToLocal, vi);

		this.available = available;
		this.smallImage = smallImage;
		this.largeImage = largeImage;
		if (methods != null) {
			this.methods = methods;
		}
	}

	public boolean isAvailable() {
		return available;
	}

	public String getSmallImage() {
		return smallImage;
	}

	public String getLargeImage() {
		return largeImage;
	}

	public List<IntegrationMethod> getMethods() {
		return methods;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	public void setSmallImage(String smallImage) {
		this.smallImage = smallImage;
	}

	public void setLargeImage(String largeImage) {
		this.largeImage = largeImage;
	}

	public void setMethods(List<IntegrationMethod> methods) {
		this.methods = (methods == null ? new ArrayList<>() : methods);
	}

}
