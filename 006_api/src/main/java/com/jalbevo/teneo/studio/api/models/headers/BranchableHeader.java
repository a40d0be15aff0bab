package com.jalbevo.teneo.studio.api.models.headers;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.Date;
import java.util.UUID;

/**
 * Branchable header. Contains the local and propagateLocal indicator.
 * They indicated if the document has been branched from master, and it is propagated
 * to the local branches.
 */
public abstract class BranchableHeader extends VersionableHeader {
    private boolean local;
    private boolean useMaster;
    private boolean propagateToLocal;

    protected BranchableHeader() {
    }

    /**
     * The flags are taken as local, useMaster, propagateToLocal. FolderHeader and FolderLeafHeader
     * accept them in another order and rearrange them when calling this constructor.
     */
    protected BranchableHeader(
            UUID id,
            String name,
            String description,
            DocumentType documentType,
            String userId,
            Date updatedDate,
            String versionNumber,
            boolean local,
            boolean useMaster,
            boolean propagateToLocal) {

        // Description and versionNumber may be null; SolutionSuggestionHeader passes null for
        // both.
        super(id, name, description, documentType, userId, updatedDate, versionNumber);
        this.local = local;
        this.useMaster = useMaster;
        this.propagateToLocal = propagateToLocal;
    }

    /**
     * Indicates if the document has been branched or it is on the master
     *
     * @return A boolean as true or false representation
     */
    public boolean isLocal() {
        return local;
    }

    /**
     * Indicates if the client is referencing the centralized item on the master
     * @return True for using the master item, False otherwise
     */
    public boolean isUseMaster() {
        return useMaster;
    }

    /**
     * Indicates if the document is subscribed to the propagation from master
     *
     * @return A boolean as true or false representation
     */
    public boolean isPropagateToLocal() {
        return propagateToLocal;
    }
}
