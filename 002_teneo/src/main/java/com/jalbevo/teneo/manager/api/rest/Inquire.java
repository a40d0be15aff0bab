package com.jalbevo.teneo.manager.api.rest;

import com.jalbevo.teneo.manager.api.entity.Setting;
import com.jalbevo.teneo.manager.api.exception.RestException;

import java.util.List;

/**
 * The REST API to manage the Inquire client resources.
 */
public interface Inquire {

  /**
   * The Constant PATH.
   */
  public static final String PATH = "inquire";

  /**
   * The Constant GET_SETTINGS_PATH.
   */
  public static final String GET_SETTINGS_PATH = "settings";

  /**
   * The Constant GET_SETTINGS_SUMMARY.
   */
  public static final String GET_SETTINGS_SUMMARY =
      "Gets the settings to be used by the Inquire client (for the used access token).";

  /**
   * The Constant GET_SETTINGS_PRODUCES.
   */
  public static final String GET_SETTINGS_PRODUCES = "application/json";

  /**
   * Gets the settings to be used by the Inquire client.
   * 
   * @throws RestException Failed to execute the REST call.
   */
  List< Setting > getSettings() throws RestException;

}
