package com.jalbevo.teneo.engine.manager.api.models.path;

public class ProcessingErrorPathElement extends AbstractPathElement {

    ProcessingErrorPathElement() {
    }
}
