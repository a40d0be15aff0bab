/*
 * Action carrying an adorner to create or change for a log data source; constructors chain to the
 * three-argument form, and its no-arg constructor is public.
 */
package com.jalbevo.teneo.inquire.api.models;

/**
 * Create or modify an adorner.
 *
 */
public class SaveAdornerAction extends AbstractAugmenterAction {

    private final Adorner adorner;

    public SaveAdornerAction() {
        this(null, null);
    }

    public SaveAdornerAction(String lds, Adorner adorner) {
        this(lds, null, adorner);
    }

    public SaveAdornerAction(String lds, String description, Adorner adorner) {
        super(lds, description);
        this.adorner = adorner;
    }

    public Adorner getAdorner() {
        return adorner;
    }
}
