package com.jalbevo.teneo.manager.api.exception;

import java.io.Serializable;

/**
 * Generic exception for failed REST calls.
 */
public class RestException extends Exception implements Serializable {

  /**
   * Changing this value breaks deserialization of instances serialized earlier.
   */
  private static final long serialVersionUID = 1;

  /**
   * Instantiates a new rest exception.
   */
  public RestException() {
    super();
  }

  /**
   * Instantiates a new rest exception.
   *
   * @param pMessage
   */
  public RestException( final String pMessage ) {
    super( pMessage );
  }

  /**
   * Instantiates a new rest exception.
   *
   * @param pThrowable
   */
  public RestException( final Throwable pThrowable ) {
    // The message becomes the cause's toString(), or null when the cause is null.
    super( pThrowable );
  }

  /**
   * Instantiates a new rest exception.
   *
   * @param pMessage
   * @param pThrowable
   */
  public RestException( final String pMessage, final Throwable pThrowable ) {
    super( pMessage, pThrowable );
  }

}
