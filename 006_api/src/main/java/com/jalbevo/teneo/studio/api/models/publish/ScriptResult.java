/*
 * Records the outcome of one script run: its return code plus its input and error output as lists
 * of lines. Constructors and setters replace null lists with empty ones, so neither log getter
 * ever returns null.
 */
package com.jalbevo.teneo.studio.api.models.publish;

import java.util.ArrayList;
import java.util.List;

public class ScriptResult {
    private int returnCode;
    private List<String> inputLog;
    private List<String> errorLog;

    /**
     * The return code is left at 0 here.
     */
    public ScriptResult() {
        inputLog = new ArrayList<>();
        errorLog = new ArrayList<>();
    }

    /**
     * Non-null lists are kept by reference, not copied.
     */
    public ScriptResult(int returnCode, List<String> inputLog, List<String> errorLog) {
        this.inputLog = new ArrayList<>();
        this.errorLog = new ArrayList<>();
        if (null != inputLog) {
            this.inputLog = inputLog;
        }
        if (null != errorLog) {
            this.errorLog = errorLog;
        }
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }

    /**
     * Returns the stored list itself, so callers can append lines directly.
     */
    public List<String> getInputLog() {
        return inputLog;
    }

    public List<String> getErrorLog() {
        return errorLog;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setInputLog(List<String> inputLog) {
        this.inputLog = null == inputLog ? new ArrayList<>() : inputLog;
    }

    public void setErrorLog(List<String> errorLog) {
        this.errorLog = null == errorLog ? new ArrayList<>() : errorLog;
    }
}
