/*
 * Marker interface for the polymorphic header family; it declares no methods and exists for its
 * annotations. Jackson writes and reads a "type" property holding the subtype's short name. The
 * OpenAPI schema lists the same seven names under the same discriminator property, so both
 * annotation sets must be changed together whenever a header type is added or renamed.
 */
package com.jalbevo.teneo.studio.api.models.headers;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

@Schema(discriminatorProperty = "type", discriminatorMapping = {
		@DiscriminatorMapping(value = "VersionableHeader", schema = VersionableHeader.class),		
		@DiscriminatorMapping(value = "FlowHeader", schema = FlowHeader.class),		
		@DiscriminatorMapping(value = "FolderHeader", schema = FolderHeader.class),		
		@DiscriminatorMapping(value = "FolderLeafHeader", schema = FolderLeafHeader.class),		
		@DiscriminatorMapping(value = "SolutionHeader", schema = SolutionHeader.class),		
		@DiscriminatorMapping(value = "SolutionSuggestionHeader", schema = SolutionSuggestionHeader.class),
		@DiscriminatorMapping(value = "TriggerHeader", schema = TriggerHeader.class)		
}, subTypes = {
		VersionableHeader.class,
		FlowHeader.class,
		FolderHeader.class,
		FolderLeafHeader.class,
		SolutionHeader.class,
		SolutionSuggestionHeader.class,
		TriggerHeader.class
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
	// Each name is the exact text carried in the type property. For example, a FlowHeader is
	// written with "type":"FlowHeader", and that text selects FlowHeader when reading.
	@JsonSubTypes.Type(value = VersionableHeader.class, name = "VersionableHeader"),	
	@JsonSubTypes.Type(value = FlowHeader.class, name = "FlowHeader"),
	@JsonSubTypes.Type(value = FolderHeader.class, name = "FolderHeader"),
	@JsonSubTypes.Type(value = FolderLeafHeader.class, name = "FolderLeafHeader"),
	@JsonSubTypes.Type(value = SolutionHeader.class, name = "SolutionHeader"),
	@JsonSubTypes.Type(value = SolutionSuggestionHeader.class, name = "SolutionSuggestionHeader"),
	@JsonSubTypes.Type(value = TriggerHeader.class, name = "TriggerHeader"),
})
public interface Header {

	
}
