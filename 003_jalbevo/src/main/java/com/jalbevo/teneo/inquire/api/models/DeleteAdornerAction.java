/*
 * Action naming an adorner to delete from a log data source; lds and an optional description go to
 * the superclass, and the adorner sits in a final field.
 */
package com.jalbevo.teneo.inquire.api.models;

public class DeleteAdornerAction extends AbstractAugmenterAction {

    private final Adorner adorner;

    protected DeleteAdornerAction() {
        this(null, null);
    }

    public DeleteAdornerAction(String lds, Adorner adorner) {
        this(lds, null, adorner);
    }

    public DeleteAdornerAction(String lds, String description, Adorner adorner) {
        super(lds, description);
        this.adorner = adorner;
    }

    public Adorner getAdorner() {
        return adorner;
    }

}
