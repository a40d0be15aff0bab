/*
 * Declares the common contract for actions run against the augmenters of a log data source, and
 * ties the JSON "type" property to five concrete action classes for both Jackson deserialization
 * and the OpenAPI schema. The type name written in JSON must match one of the listed names, or
 * Jackson cannot pick a subtype. Each action exposes setters for its id, data source UUID, status,
 * message and timestamp, while lds and description can only be read through this interface. Empty
 * values are left out when an action is serialized.
 */
package com.jalbevo.teneo.inquire.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;
import java.util.UUID;

/**
 * Defines an action to be executed on an augmenter.
 * 
 * @see SaveAdornerAction
 * @see DeleteAdornerAction
 *
 */
@Schema(discriminatorMapping = {
        @DiscriminatorMapping(value = "SaveAdornerAction", schema = SaveAdornerAction.class),
        @DiscriminatorMapping(value = "DeleteAdornerAction", schema = DeleteAdornerAction.class),
        @DiscriminatorMapping(value = "SaveAggregatorAction", schema = SaveAggregatorAction.class),
        @DiscriminatorMapping(value = "DeleteAggregatorAction", schema = DeleteAggregatorAction.class),
        @DiscriminatorMapping(value = "UpdateAugmentersAction", schema = UpdateAugmentersAction.class), },
        discriminatorProperty = "type", subTypes = { SaveAdornerAction.class, DeleteAdornerAction.class, SaveAggregatorAction.class,
                DeleteAggregatorAction.class, UpdateAugmentersAction.class })
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes(value = { @JsonSubTypes.Type(value = SaveAdornerAction.class, name = "SaveAdornerAction"),
        @JsonSubTypes.Type(value = DeleteAdornerAction.class, name = "DeleteAdornerAction"),
        @JsonSubTypes.Type(value = SaveAggregatorAction.class, name = "SaveAggregatorAction"),
        @JsonSubTypes.Type(value = DeleteAggregatorAction.class, name = "DeleteAggregatorAction"),
        @JsonSubTypes.Type(value = UpdateAugmentersAction.class, name = "UpdateAugmentersAction") })
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public interface AugmenterAction {

    // Lifecycle states of an action; with Jackson's default enum handling they travel as their
    // constant names.
    public enum Status {
        WAITING, RUNNING, FAILURE, FINISHED, QUEUED;
    }

    String getId();

    void setId(String value);

    // The interface declares no link between this string and the UUID returned by
    // getLogDataSourceId, and only the UUID has a setter.
    String getLds();

    UUID getLogDataSourceId();

    void setLogDataSourceId(UUID value);

    Status getStatus();

    void setStatus(Status status);

    String getDescription();

    String getMessage();

    void setMessage(String message);

    Date getTimestamp();

    void setTimestamp(Date timestamp);
}
