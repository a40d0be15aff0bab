/*
 * Session event about an engine, identified by an engine token and an EngineEventType. Each
 * constructor fills a different subset of fields: status only, a document change (user, revision
 * number, document id, name and type), or a message with a description and action type. Fields a
 * constructor does not take stay null, or 0 for revisionNumber. The updated date comes from
 * SessionEvent's initializer.
 */
package com.jalbevo.teneo.studio.api.models.events;

import com.jalbevo.teneo.engine.manager.api.models.EngineStatus;
import com.jalbevo.teneo.studio.api.enums.DocumentType;
import com.jalbevo.teneo.studio.api.enums.EngineActionType;
import com.jalbevo.teneo.studio.api.enums.EngineEventType;

import java.util.UUID;

public class EngineEvent extends SessionEvent {

    private String engineToken;
    private EngineEventType engineEventType;
    private EngineStatus engineStatus;
    private String userId;
    private long revisionNumber;
    private UUID documentId;
    private String documentName;
    private DocumentType documentType;
    private String description;
    private String message;
    private EngineActionType actionType;

    public EngineEvent() { }

    /**
     * Every other constructor calls this one first and then sets its own extra fields, so token
     * and event type are set on every path except the no-arg one.
     */
    public EngineEvent(String engineToken, EngineEventType engineEventType) {
        this.engineEventType = engineEventType;
        this.engineToken = engineToken;
    }

    public EngineEvent(String engineToken, EngineEventType engineEventType, EngineStatus engineStatus) {
        this(engineToken, engineEventType);
        this.engineStatus = engineStatus;
    }

    /**
     * Only this form sets revisionNumber, so getRevisionNumber returns 0 on events built any other
     * way.
     */
    public EngineEvent(String engineToken, EngineEventType engineEventType, String userId,
                       long revisionNumber, UUID documentId, String documentName, DocumentType documentType) {
        this(engineToken, engineEventType);
        this.userId = userId;
        this.revisionNumber = revisionNumber;
        this.documentId = documentId;
        this.documentName = documentName;
        this.documentType = documentType;
    }

    /**
     * The parameter order is message, then description, the reverse of the field order. Swapping
     * the two String arguments compiles without error and goes unnoticed.
     */
    public EngineEvent(String engineToken, EngineEventType engineEventType, String message,
                       String description, EngineActionType actionType) {
        this(engineToken, engineEventType);
        this.message = message;
        this.description = description;
        this.actionType = actionType;
    }

    public String getEngineToken() {
        return engineToken;
    }

    public EngineEventType getEngineEventType() {
        return engineEventType;
    }

    public EngineStatus getEngineStatus() {
        return engineStatus;
    }

    public String getUserId() {
        return userId;
    }

    public long getRevisionNumber() {
        return revisionNumber;
    }

    public UUID getDocumentId() {
        return documentId;
    }

    public String getDocumentName() {
        return documentName;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }

    public String getDescription() {
        return description;
    }

    public EngineActionType getActionType() {
        return actionType;
    }

    public String getMessage() {
        return message;
    }
}
