/*
 * Fetches the settings list from the Manager's Inquire endpoint: the constructor appends PATH to
 * the given target, and getSettings issues one JSON GET under it.
 */
package com.jalbevo.teneo.manager.client.resources;

import com.jalbevo.teneo.commons.utilities.api.exceptions.ResourceException;
import com.jalbevo.teneo.manager.api.models.Setting;
import com.jalbevo.teneo.manager.api.resources.InquireResource;

import java.util.List;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;

import org.slf4j.LoggerFactory;
import org.slf4j.Marker;

/**
 * {@link InquireResource} implementation.
 */
public class InquireResourceImpl extends AbstractResource implements InquireResource {

    public InquireResourceImpl(WebTarget pWebTarget, Marker pLogMarker) {
        super(LoggerFactory.getLogger(InquireResourceImpl.class), pWebTarget.path(PATH), pLogMarker);
    }

    @Override
    public List<Setting> getSettings() throws ResourceException {
        logger.debug(marker, "{} called", GET_SETTINGS_PATH);
        try {
            // The GenericType subclass carries List<Setting> into runtime so each array element
            // maps to a Setting; any Throwable is passed to handleAndThrow and its result thrown.
            return webTarget.path(GET_SETTINGS_PATH)
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<Setting>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

}
