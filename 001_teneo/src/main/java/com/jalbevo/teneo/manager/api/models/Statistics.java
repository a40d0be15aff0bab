package com.jalbevo.teneo.manager.api.models;

import java.io.Serializable;

/**
 * Statistics data of the Manager server.
 */
public class Statistics implements Serializable {

    private static final long serialVersionUID = 1L;

    public Statistics() {
    }

}
