package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Customer;

import java.util.List;
import java.util.UUID;

/**
 * This resource exposes operations with customers.
 *
 */
public interface CustomersResource {
    /**
     * The API.
     */
    String PATH = "customers";

    /**
     * The get customers endpoint path.
     */
    String GET_PATH = "";

    /**
     * The get customers endpoint summary.
     */
    String GET_SUMMARY = "Returns the list of customers.";

    /**
     * The switch customer endpoint path.
     */
    String POST_SWITCH_PATH = "switch/{customerId}";

    /**
     * The switch customer endpoint summary.
     */
    String POST_SWITCH_SUMMARY = "Switch the customer in the user's session.";

    /**
     * Gets the list of customers available for the current user.
     *
     * @return the list of available customers.
     * @throws ResourceException throw in case of resource call failure.
     */
    List<Customer> getCustomers() throws ResourceException;

    /**
     * Switches the customer for the current user's session. All further operations in the studio API
     * will operate in the customer's tenant.
     *
     * @param customerId the customer to switch to.
     * @throws ResourceException throw in case of resource call failure.
     */
    void switchCustomer(UUID customerId) throws ResourceException;
}
