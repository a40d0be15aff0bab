/*
 * Named header for a solution whose three-argument constructor fixes the document type to
 * SOLUTION.
 */
package com.jalbevo.teneo.studio.api.models.headers;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.UUID;

public class SolutionHeader extends NamedHeader {

    public SolutionHeader() {
    }

    public SolutionHeader(UUID id, String name, String description) {
        super(id, name, description, DocumentType.SOLUTION);
    }

}
