/*
 * Action that carries only a log data source and an optional description and names no specific
 * augmenter; each shorter constructor fills the missing arguments with null.
 */
package com.jalbevo.teneo.inquire.api.models;

public class UpdateAugmentersAction extends AbstractAugmenterAction {

    protected UpdateAugmentersAction() {
        this(null);
    }
    
    public UpdateAugmentersAction(String lds) {
        this(lds, null);
    }
    
    public UpdateAugmentersAction(String lds, String description) {
        super(lds, description);
    }
    
}
