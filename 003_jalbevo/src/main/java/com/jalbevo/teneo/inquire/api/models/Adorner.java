/*
 * Adorner is an augmenter whose only state is the AugmenterType passed to its superclass, usually
 * built through the tql or groovy factories.
 */
package com.jalbevo.teneo.inquire.api.models;

import com.jalbevo.teneo.inquire.api.shared.AugmenterType;

public class Adorner extends AbstractAugmenter {

	protected Adorner() {		
		this(null);
	}
	
	public Adorner(AugmenterType type) {
		super(type);
	}
	
	public static Adorner tql() {
		return new Adorner(AugmenterType.TQL);
	}

	public static Adorner groovy() {
		return new Adorner(AugmenterType.GROOVY);
	}
	
	
}
