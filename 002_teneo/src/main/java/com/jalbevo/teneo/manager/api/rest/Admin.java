package com.jalbevo.teneo.manager.api.rest;

import com.jalbevo.teneo.manager.api.entity.Setting;
import com.jalbevo.teneo.manager.api.exception.RestException;

import java.util.List;

/**
 * The REST API to manage the Teneo Manager admin resources.
 */
public interface Admin {

  /**
   * The Constant PATH.
   */
  public static final String PATH = "admin";

  /**
   * The Constant GET_SETTINGS_PATH.
   */
  public static final String GET_SETTINGS_PATH = "settings";

  /**
   * The Constant GET_SETTINGS_SUMMARY.
   */
  public static final String GET_SETTINGS_SUMMARY =
      "Returns the list of settings used by Teneo Manager.";

  /**
   * The Constant GET_SETTINGS_PRODUCES.
   */
  public static final String GET_SETTINGS_PRODUCES = "application/json";

  /**
   * The Constant PUT_SETTINGS_PATH.
   */
  public static final String PUT_SETTINGS_PATH = "settings";

  /**
   * The Constant PUT_SETTINGS_SUMMARY.
   */
  public static final String PUT_SETTINGS_SUMMARY =
      "Updates a list of Manager settings and restarts.";

  /**
   * The Constant PUT_SETTINGS_CONSUMES.
   */
  public static final String PUT_SETTINGS_CONSUMES = "application/json";

  /**
   * The Constant PUT_SETTINGS_PRODUCES.
   */
  public static final String PUT_SETTINGS_PRODUCES = "application/json";

  /**
   * Gets the settings currently used by Teneo Manager.
   * 
   * @throws RestException Failed to execute the REST call.
   */
  List< Setting > getSettings() throws RestException;

  /**
   * Updates the settings used by Teneo Manager.
   * 
   * @param settings The settings.
   * @throws RestException Failed to execute the REST call.
   */
  List< Setting > updateSettings( List< Setting > settings ) throws RestException;

}
