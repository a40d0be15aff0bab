/*
 * Extends LanguageComponent with what a language object adds: an alias, a LanguageObjectCondition,
 * and lists of Variable, NluVariable and MetadataValue entries. The constructor forwards the ids,
 * name, description, enabled flag, example lists and branching flags to LanguageComponent, then
 * stores its own five fields.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.List;
import java.util.UUID;

public class LanguageObject extends LanguageComponent {

	private String alias;
	private LanguageObjectCondition condition;
	private List<Variable> variables;
	private List<NluVariable> nluVariables;
	private List<MetadataValue> metadata;

	public LanguageObject() {
		super();
	}

	public LanguageObject(UUID id, UUID solutionId, UUID folderId, String name, String alias, String description,
			boolean enabled, LanguageObjectCondition condition, List<Variable> variables,
			List<NluVariable> nluVariables, List<MetadataValue> metadata, List<String> positiveExamples,
			List<String> negativeExamples, boolean local, boolean useMaster, boolean propagateToLocal,
			VersionInfo versionInfo) {

		// Alias sits between name and description in this signature but is not forwarded; only
		// name and description go to the superclass, in that order.
		super(id, solutionId, folderId, name, description, enabled, positiveExamples, negativeExamples, local,
				useMaster, propagateToLocal, versionInfo);

		this.alias = alias;
		this.condition = condition;
		// These lists are stored as given with no empty default, so their getters return null when
		// null was passed, unlike Integration's methods list.
		this.variables = variables;
		this.nluVariables = nluVariables;
		this.metadata = metadata;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public LanguageObjectCondition getCondition() {
		return condition;
	}

	public void setCondition(LanguageObjectCondition condition) {
		this.condition = condition;
	}

	public List<Variable> getVariables() {
		return variables;
	}

	public void setVariables(List<Variable> variables) {
		this.variables = variables;
	}

	public List<NluVariable> getNluVariables() {
		return nluVariables;
	}

	public void setNluVariables(List<NluVariable> nluVariables) {
		this.nluVariables = nluVariables;
	}

	public List<MetadataValue> getMetadata() {
		return metadata;
	}

	public void setMetadata(List<MetadataValue> metadata) {
		this.metadata = metadata;
	}

}
