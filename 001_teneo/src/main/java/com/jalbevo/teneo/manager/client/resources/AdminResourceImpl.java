/*
 * Calls the Manager's admin endpoints over JAX-RS: task submission and results, server statistics,
 * reading, updating, validating and LDAP-testing settings, and delegated SP and IdP metadata
 * exchange. Every method logs its endpoint path at debug level with the shared marker, then sends
 * one request under webTarget, which the constructor has already narrowed to PATH. Each call
 * except validateSettings catches any Throwable and throws whatever handleAndThrow returns for it.
 */
package com.jalbevo.teneo.manager.client.resources;

import com.jalbevo.teneo.commons.utilities.api.exceptions.ResourceException;
import com.jalbevo.teneo.manager.api.enums.TaskType;
import com.jalbevo.teneo.manager.api.models.Setting;
import com.jalbevo.teneo.manager.api.models.Statistics;
import com.jalbevo.teneo.manager.api.models.common.LdapTestResult;
import com.jalbevo.teneo.manager.api.resources.AdminResource;

import java.io.InputStream;
import java.util.List;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;

import org.slf4j.LoggerFactory;
import org.slf4j.Marker;

/**
 * {@link AdminResource} implementation.
 */
public class AdminResourceImpl extends AbstractResource implements AdminResource {

    /**
     * Name of the task type field, used both as a form parameter on submit and as a query
     * parameter when reading the last result.
     */
    private static final String TASK_TYPE = "taskType";

    /**
     * Appends PATH to the given target once, so each method below only adds its own endpoint path.
     */
    public AdminResourceImpl(WebTarget pWebTarget, Marker pLogMarker) {
        super(LoggerFactory.getLogger(AdminResourceImpl.class), pWebTarget.path(PATH), pLogMarker);
    }

    @Override
    public void submitTask(TaskType taskType) throws ResourceException {
        logger.debug(marker, "{} called", POST_TASK_EXECUTION_RESULT_PATH);
        try {
            // The reply body is not read, so the Response is closed to release its connection; the
            // task type is sent as its enum name.
            webTarget.path(POST_TASK_EXECUTION_RESULT_PATH)
                    .request()
                    .post(Entity.form(new Form().param(TASK_TYPE, taskType == null ? null : taskType.name())))
                    .close();

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public String getLastCommentTaskResult(TaskType taskType) throws ResourceException {
        logger.debug(marker, "{} called", GET_TASK_RESULT_PATH);
        try {
            // The enum goes straight into the query, where JAX-RS uses its string form, the
            // constant name for TaskType such as COMMENT; the reply is read as a raw String rather
            // than parsed.
            return webTarget.path(GET_TASK_RESULT_PATH)
                    .queryParam(TASK_TYPE, taskType)
                    .request(MediaType.APPLICATION_JSON)
                    .get(String.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public Statistics getStatistics() throws ResourceException {
        logger.debug(marker, "{} called", GET_STATISTICS_PATH);
        try {
            return webTarget.path(GET_STATISTICS_PATH)
                    .request(MediaType.APPLICATION_JSON)
                    .get(Statistics.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public List<Setting> getSettings() throws ResourceException {
        logger.debug(marker, "{} called", GET_SETTINGS_PATH);
        try {
            // The anonymous GenericType subclass keeps the List<Setting> element type at runtime,
            // so the reply array maps to Setting objects.
            return webTarget.path(GET_SETTINGS_PATH)
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<Setting>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public List<Setting> updateSettingsAndRestart(List<Setting> settings) throws ResourceException {
        logger.debug(marker, "{} called", PUT_SETTINGS_AND_RESTART_PATH);
        try {
            // Sends the whole list as a JSON body and returns the list the server replies with
            // after the update.
            return webTarget.path(PUT_SETTINGS_AND_RESTART_PATH)
                    .request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(settings, MediaType.APPLICATION_JSON_TYPE), new GenericType<List<Setting>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * Declares no ResourceException, so a failure reaches the caller as the client's own unchecked
     * exception.
     */
    @Override
    public List<String> validateSettings(List<Setting> settings) {
        logger.debug(marker, "{} called", POST_SETTINGS_VALIDATE_PATH);
        return webTarget.path(POST_SETTINGS_VALIDATE_PATH)
                .request(MediaType.APPLICATION_JSON)
                .post(Entity.entity(settings, MediaType.APPLICATION_JSON_TYPE), new GenericType<List<String>>() {
                });
    }

    @Override
    public LdapTestResult testLDAPConnection(List<Setting> settings) throws ResourceException {
        logger.debug(marker, "{} called", POST_SETTINGS_LDAP_TEST_CONNECTION_PATH);
        try {
            return webTarget.path(POST_SETTINGS_LDAP_TEST_CONNECTION_PATH)
                    .request(MediaType.APPLICATION_JSON)
                    .post(Entity.entity(settings, MediaType.APPLICATION_JSON_TYPE), LdapTestResult.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public InputStream exportSPMetadata() throws ResourceException {
        logger.debug(marker, "{} called", GET_SETTINGS_DELEGATED_EXPORT_SP_METADATA_PATH);
        try {
            // The caller owns the returned stream and should close it, since reading an
            // InputStream entity leaves the response open until then.
            return webTarget.path(GET_SETTINGS_DELEGATED_EXPORT_SP_METADATA_PATH)
                    .request(MediaType.APPLICATION_OCTET_STREAM)
                    .get(InputStream.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public List<Setting> convertIdPMetadataToSettings(InputStream is) throws ResourceException {
        logger.debug(marker, "{} called", POST_SETTINGS_DELEGATED_CONVERT_IDP_METADATA_TO_SETTINGS_PATH);
        try {
            // The stream is sent as an octet-stream body and read while the request is written;
            // closing it stays with the caller.
            return webTarget.path(POST_SETTINGS_DELEGATED_CONVERT_IDP_METADATA_TO_SETTINGS_PATH)
                    .request(MediaType.APPLICATION_JSON)
                    .post(Entity.entity(is, MediaType.APPLICATION_OCTET_STREAM_TYPE), new GenericType<List<Setting>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

}
