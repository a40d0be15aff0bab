package com.jalbevo.teneo.studio.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A customer (account) the user can switch to; switchCustomer takes its id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Customer extends Identifiable {

    private String name;

    public Customer() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
