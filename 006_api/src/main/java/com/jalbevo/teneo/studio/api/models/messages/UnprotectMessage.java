/*
 * A message whose document type is fixed at UNPROTECT_MESSAGE, the value getDocumentType reports
 * for every instance.
 */
package com.jalbevo.teneo.studio.api.models.messages;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

public class UnprotectMessage implements TriggerAutoOrderMessage {

    private DocumentType documentType = DocumentType.UNPROTECT_MESSAGE;

    @Override
    public DocumentType getDocumentType() {
        return documentType;
    }
}
