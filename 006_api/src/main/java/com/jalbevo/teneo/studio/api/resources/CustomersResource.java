package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.CLUSettings;
import com.jalbevo.teneo.studio.api.models.Customer;
import com.jalbevo.teneo.studio.api.models.LLMSettings;

import java.util.List;
import java.util.UUID;

/**
 * Customers and settings operations.
 */
public interface CustomersResource {

    String PATH = "customers";

    /**
     * Empty path: the customer list is served at the resource root itself.
     */
    String GET_PATH = "";
    String GET_SUMMARY = "Returns the list of customers.";

    String GET_CURRENT_PATH = "current";
    String GET_CURRENT_SUMMARY = "Returns the current selected customer for the user's session.";

    /**
     * After a switch, getCurrentCustomer returns the new customer for the same session.
     */
    String POST_SWITCH_PATH = "switch/{customerId}";
    String POST_SWITCH_SUMMARY = "Switch the customer in the user's session.";

    /**
     * PUT and GET share this path; CLU settings have no create or delete, unlike LLM settings.
     */
    String PUT_CLU_SETTINGS_PATH = "settings/clu/{accountId}";
    String PUT_CLU_SETTINGS_SUMMARY = "Set the CLU configuration.";

    String GET_CLU_SETTINGS_PATH = "settings/clu/{accountId}";
    String GET_CLU_SETTINGS_SUMMARY = "Returns the current CLU resource name or null if not configured.";

    /**
     * LLM settings are a list per account: POST adds one, and each entry is then addressed by its
     * settingsId.
     */
    String POST_LLM_SETTINGS_PATH = "settings/llm/{accountId}";
    String POST_LLM_SETTINGS_SUMMARY = "Create a LLM settings configuration.";

    /**
     * PUT and DELETE share this path and differ only by HTTP method.
     */
    String PUT_LLM_SETTINGS_PATH = "settings/llm/{accountId}/{settingsId}";
    String PUT_LLM_SETTINGS_SUMMARY = "Update the specific LLM settings configuration.";

    String DELETE_LLM_SETTINGS_PATH = "settings/llm/{accountId}/{settingsId}";
    String DELETE_LLM_SETTINGS_SUMMARY = "Delete the specific LLM settings configuration.";

    /**
     * Same path as POST_LLM_SETTINGS_PATH; GET lists every configuration for the account.
     */
    String GET_LLM_SETTINGS_PATH = "settings/llm/{accountId}";
    String GET_LLM_SETTINGS_SUMMARY = "Returns all the LLM settings configurations.";

    /**
     * Returns the list of customers.
     */
    List<Customer> getCustomers() throws ResourceException;

    /**
     * Gets the current customer.
     *
     * @return The customer info.
     */
    Customer getCurrentCustomer() throws ResourceException;

    /**
     * Changes the current customer.
     *
     * @param customerId The customer Id.
     */
    void switchCustomer(UUID customerId) throws ResourceException;

    /**
     * Set the CLU settings.
     *
     * @param accountId The account Id.
     * @param settings The settings.
     * @return The settings.
     */
    CLUSettings updateCLUSettings(UUID accountId, CLUSettings settings) throws ResourceException;

    /**
     * @param accountId The account Id.
     * @return Null if the settings is not configured.
     */
    CLUSettings getCLUSettings(UUID accountId) throws ResourceException;

    /**
     * Creates LLM settings.
     *
     * @param accountId The account Id.
     * @param settings The settings.
     * @return the new settings.
     */
    LLMSettings createLLMSettings(UUID accountId, LLMSettings settings) throws ResourceException;

    /**
     * Updates the LLM settings.
     *
     * @param accountId The account Id.
     * @param settingsId The settings Id
     * @param settings The settings.
     * @return The settings updated
     */
    LLMSettings updateLLMSettings(UUID accountId, UUID settingsId, LLMSettings settings) throws ResourceException;

    /**
     * Deletes LLM settings.
     *
     * @param accountId The account Id.
     * @param settingsId The settings Id
     */
    void deleteLLMSettings(UUID accountId, UUID settingsId) throws ResourceException;

    /**
     * Returns all the LLM settings for an account.
     *
     * @param accountId The account Id.
     * @return the settings.
     */
    List<LLMSettings> getLLMSettings(UUID accountId) throws ResourceException;
}
