/*
 * Common interface for five message kinds, each of which must report a document type. Jackson
 * serialises the concrete class under a "type" property holding its short name. The OpenAPI schema
 * annotation repeats the same mapping, so adding a new kind needs an entry in both lists.
 */
package com.jalbevo.teneo.studio.api.models.messages;

import com.jalbevo.teneo.studio.api.enums.DocumentType;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

@Schema(discriminatorProperty = "type", discriminatorMapping = {
	@DiscriminatorMapping(value = "CycleDetectedMessage", schema = CycleDetectedMessage.class),
	@DiscriminatorMapping(value = "DifferentGroupsMessage", schema = DifferentGroupsMessage.class),
	@DiscriminatorMapping(value = "ExampleWithoutMatchMessage", schema = ExampleWithoutMatchMessage.class),
	@DiscriminatorMapping(value = "MutualMatchMessage", schema = MutualMatchMessage.class),
	@DiscriminatorMapping(value = "UnprotectMessage", schema = UnprotectMessage.class)
}, subTypes = {
	CycleDetectedMessage.class,
	DifferentGroupsMessage.class,
	ExampleWithoutMatchMessage.class,
	MutualMatchMessage.class,
	UnprotectMessage.class
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
	@JsonSubTypes.Type(value = CycleDetectedMessage.class, name = "CycleDetectedMessage"),
	@JsonSubTypes.Type(value = DifferentGroupsMessage.class, name = "DifferentGroupsMessage"),
	@JsonSubTypes.Type(value = ExampleWithoutMatchMessage.class, name = "ExampleWithoutMatchMessage"),
	@JsonSubTypes.Type(value = MutualMatchMessage.class, name = "MutualMatchMessage"),
	@JsonSubTypes.Type(value = UnprotectMessage.class, name = "UnprotectMessage"),
})
public interface TriggerAutoOrderMessage {

	// Can be read on any message in the family without casting to its concrete class.
	public DocumentType getDocumentType();
	
}
