/*
 * Common type for trigger auto-order results. Jackson tags each result with its class name in
 * "type". getDocumentType gives a second, enum-valued kind, which CycleDetectedMessage,
 * DifferentGroupsMessage, ExampleWithoutMatchMessage and MutualMatchMessage each fix in a field
 * initializer.
 */
package com.jalbevo.teneo.studio.api.models.messages;

import com.jalbevo.teneo.studio.api.enums.DocumentType;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        property = "type"
)
@JsonSubTypes({
        // The JsonSubTypes names and the Schema discriminator mapping must list the same classes
        // under the same names, or the JSON written and the published API description disagree.
        @JsonSubTypes.Type(value = CycleDetectedMessage.class, name = "CycleDetectedMessage"),
        @JsonSubTypes.Type(value = DifferentGroupsMessage.class, name = "DifferentGroupsMessage"),
        @JsonSubTypes.Type(value = ExampleWithoutMatchMessage.class, name = "ExampleWithoutMatchMessage"),
        @JsonSubTypes.Type(value = MutualMatchMessage.class, name = "MutualMatchMessage"),
        @JsonSubTypes.Type(value = UnprotectMessage.class, name = "UnprotectMessage")

})
@Schema(discriminatorProperty = "type", discriminatorMapping = {
        @DiscriminatorMapping(value = "CycleDetectedMessage", schema = CycleDetectedMessage.class),
        @DiscriminatorMapping(value = "DifferentGroupsMessage", schema = DifferentGroupsMessage.class),
        @DiscriminatorMapping(value = "ExampleWithoutMatchMessage", schema = ExampleWithoutMatchMessage.class),
        @DiscriminatorMapping(value = "MutualMatchMessage", schema = MutualMatchMessage.class),
        @DiscriminatorMapping(value = "UnprotectMessage", schema = UnprotectMessage.class),

}, subTypes = {CycleDetectedMessage.class, DifferentGroupsMessage.class, ExampleWithoutMatchMessage.class, MutualMatchMessage.class, UnprotectMessage.class})
public interface TriggerAutoOrderMessage extends Message {
    // Returns the kind of result as a DocumentType, separate from the Jackson type name.
    DocumentType getDocumentType();
}
