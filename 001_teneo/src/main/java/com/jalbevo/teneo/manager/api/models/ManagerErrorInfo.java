/*
 * Fixes the error type of ErrorInfo to ManagerError; the no-arg constructor leaves error and
 * description null.
 */
package com.jalbevo.teneo.manager.api.models;

import com.jalbevo.teneo.commons.utilities.api.models.ErrorInfo;
import com.jalbevo.teneo.manager.api.enums.ManagerError;

/**
 * Error info of a Manager reply.
 */
public class ManagerErrorInfo extends ErrorInfo<ManagerError> {

    public ManagerErrorInfo() {
        super();
    }

}
