/*
 * Lists the available customers and switches the session to one of them, both under the customers
 * base path.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Customer;
import com.jalbevo.teneo.studio.api.resources.CustomersResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * Implementation of the {@link CustomersResource} interface.
 */
public class CustomersResourceImpl extends AbstractResource implements CustomersResource {

    public CustomersResourceImpl(final WebTarget webTarget) {
        super(webTarget.path("customers"));
    }

    @Override
    public List<Customer> getCustomers() throws ResourceException {
        // No extra segment is added, so the GET goes to the customers base path itself.
        return doGet(buildWebTarget(""), new GenericType<List<Customer>>() {
        });
    }

    @Override
    public void switchCustomer(final UUID customerId) throws ResourceException {
        // Posts a null JSON body and discards the response, so only a thrown exception signals
        // failure.
        doPost(buildWebTarget("switch/{customerId}", customerId));
    }
}
