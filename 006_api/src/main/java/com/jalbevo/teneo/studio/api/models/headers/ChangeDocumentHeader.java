/*
 * Describes one changed document within a solution. It combines the named document data and path
 * with the solution id, the change id, the change type, a readable path held as a string array,
 * and the header of the master document. The constructor fixes all of these values, and they are
 * only read afterwards.
 */
package com.jalbevo.teneo.studio.api.models.headers;

import com.jalbevo.teneo.studio.api.enums.ChangeType;
import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.UUID;

/**
 * Class that represents a header. Instance of this class is used as final representation to the client
 * of file name and path.
 */
public class ChangeDocumentHeader extends NamedDocumentHeader {

    private UUID solutionId;

    private String changeId;

    private ChangeType changeType;

    /**
     * The array is stored as passed, and getChangeReadablePath returns that same reference, so any
     * later edit to it through either side shows up in this header.
     */
    private String[] changeReadablePath;

    /**
     * Holds the master document's whole named header rather than just its id, and it is null
     * whenever the constructor is given null.
     */
    private NamedDocumentHeader master;

    public ChangeDocumentHeader() {
    }

    public ChangeDocumentHeader(UUID id,
                                String name,
                                String description,
                                DocumentType documentType,
                                String path,
                                UUID solutionId,
                                String changeId,
                                ChangeType changeType,
                                String[] changeReadablePath,
                                NamedDocumentHeader master) {

        super(id, name, description, documentType, path);
        this.solutionId = solutionId;
        this.changeId = changeId;
        this.changeType = changeType;
        this.changeReadablePath = changeReadablePath;
        this.master = master;
    }

    public UUID getSolutionId() {
        return solutionId;
    }

    public String getChangeId() {
        return changeId;
    }

    public ChangeType getChangeType() {
        return changeType;
    }

    public String[] getChangeReadablePath() {
        return changeReadablePath;
    }

    public NamedDocumentHeader getMaster() {
        return master;
    }
}
