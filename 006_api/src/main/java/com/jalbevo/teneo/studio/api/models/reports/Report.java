/*
 * Abstract base for per-document outcomes of an operation, holding the success flag, document id,
 * path, name and job id. Subclasses reach the single protected constructor through their own
 * constructors, which decide the success value. Jackson writes and reads a "type" property whose
 * value selects the concrete class, and the Schema annotation describes the same mapping for the
 * OpenAPI output. Both lists name the same seven types, so a new subclass has to be added to both.
 */
package com.jalbevo.teneo.studio.api.models.reports;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

import java.util.UUID;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A report for a multi-document operation.
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PROTECTED)
@Schema(discriminatorProperty = "type",
        discriminatorMapping = {
                @DiscriminatorMapping(value = "ApplyChangeErrorReport", schema = ApplyChangeErrorReport.class),
                @DiscriminatorMapping(value = "ApplyChangeSuccessReport", schema = ApplyChangeSuccessReport.class),
                @DiscriminatorMapping(value = "ApplyChangeLockedErrorReport", schema = ApplyChangeLockedErrorReport.class),
                @DiscriminatorMapping(value = "CopyOrRestoreSuccessReport", schema = CopyOrRestoreSuccessReport.class),
                @DiscriminatorMapping(value = "LockedErrorReport", schema = LockedErrorReport.class),
                @DiscriminatorMapping(value = "ErrorReport", schema = ErrorReport.class),
                @DiscriminatorMapping(value = "SuccessReport", schema = SuccessReport.class),
        },
        subTypes = {
                ApplyChangeErrorReport.class, ApplyChangeSuccessReport.class,
                ApplyChangeLockedErrorReport.class, CopyOrRestoreSuccessReport.class,
                LockedErrorReport.class, ErrorReport.class, SuccessReport.class,
        }
)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
        // These names are the values of the "type" property; a type value not listed here cannot
        // be turned back into a subclass when reading JSON.
        @JsonSubTypes.Type(value = ApplyChangeErrorReport.class, name = "ApplyChangeErrorReport"),
        @JsonSubTypes.Type(value = ApplyChangeSuccessReport.class, name = "ApplyChangeSuccessReport"),
        @JsonSubTypes.Type(value = ApplyChangeLockedErrorReport.class, name = "ApplyChangeLockedErrorReport"),
        @JsonSubTypes.Type(value = CopyOrRestoreSuccessReport.class, name = "CopyOrRestoreSuccessReport"),
        @JsonSubTypes.Type(value = LockedErrorReport.class, name = "LockedErrorReport"),
        @JsonSubTypes.Type(value = ErrorReport.class, name = "ErrorReport"),
        @JsonSubTypes.Type(value = SuccessReport.class, name = "SuccessReport"),
})
public abstract class Report {
    // Set true by SuccessReport and false by ErrorReport, so it follows the branch of the
    // hierarchy a report belongs to.
    private boolean success;

    private UUID documentId;

    private String path;

    private String name;

    private UUID jobId;

    // Protected, so only subclasses can fill these fields; the no-arg constructor leaves them at
    // their defaults for deserialization.
    protected Report(boolean success, UUID documentId, String path, String name, UUID jobId) {
        this.success = success;
        this.documentId = documentId;
        this.path = path;
        this.name = name;
        this.jobId = jobId;
    }
}
