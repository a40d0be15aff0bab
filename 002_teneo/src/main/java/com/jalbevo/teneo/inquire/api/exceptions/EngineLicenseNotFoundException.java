package com.jalbevo.teneo.inquire.api.exceptions;

/**
 * Used to denote that engine license not found
 *
 */
public class EngineLicenseNotFoundException extends Exception {
    
    /**
     * Text used only by the no-argument constructor; the other constructors pass their own message
     * instead.
     */
    private static String message = "Engine license not found";
    
    /**
     * Default constructor
     */
    public EngineLicenseNotFoundException() {
        super(message);
    }

    /**
     * Constructor
     * @param message 
     */
    public EngineLicenseNotFoundException(String message) {
        super(message);
    }

    
    /**
     * Constructor
     * @param message
     * @param innerException 
     */
    public EngineLicenseNotFoundException(String message, Exception innerException) {
        // Keeps innerException as the cause, so its stack trace is printed with this one.
        super(message, innerException);
    }
    
}
