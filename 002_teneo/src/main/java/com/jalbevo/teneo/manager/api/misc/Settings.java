package com.jalbevo.teneo.manager.api.misc;

import com.jalbevo.teneo.manager.api.entity.Setting;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;

/**
 * An immutable settings implementation.
 */
public class Settings implements Serializable {

  private static final long serialVersionUID = 1;

  public static final String CLIENT_CONNECT_TIMEOUT_MS = "CLIENT_CONNECT_TIMEOUT_MS";

  public static final String CLIENT_READ_TIMEOUT_MS = "CLIENT_READ_TIMEOUT_MS";

  public static final String CLIENT_APP_RETRY_INTERVAL = "CLIENT_APP_RETRY_INTERVAL";

  public static final String CLIENT_APP_RETRY_ATTEMPTS = "CLIENT_APP_RETRY_ATTEMPTS";

  public static final String CLIENT_USER_RETRY_INTERVAL = "CLIENT_USER_RETRY_INTERVAL";

  public static final String CLIENT_USER_RETRY_ATTEMPTS = "CLIENT_USER_RETRY_ATTEMPTS";

  public static final String CLIENT_VERSION_CHECK = "CLIENT_VERSION_CHECK";

  private final Map< String, String > settings;

  /**
   * Instantiates a new settings.
   *
   * @param pSettings
   */
  private Settings( final Map< String, String > pSettings ) {
    // Build an immutable settings
    settings = Collections.unmodifiableMap( pSettings );
  }

  /**
   * Returns the settings as a map.
   */
  public Map< String, String > getAsMap() {
    // The returned map rejects changes with UnsupportedOperationException.
    return settings;
  }

  /**
   * Gets the specified setting.
   *
   * @param pSetting
   */
  public String get( final String pSetting ) {
    return settings.get( pSetting );
  }

  /**
   * Gets the specified setting with the given default if not found.
   *
   * @param pSetting
   * @param pDefaultValue
   */
  public String get( final String pSetting, final String pDefaultValue ) {
    final String retVal = get( pSetting );

    // A key stored with a null value also yields the default, the same as an absent key.
    return retVal == null ? pDefaultValue : retVal;
  }

  /**
   * Gets the specified setting's float value with the given default if not found.
   *
   * @param pSetting
   * @param pDefaultValue
   */
  public Float getAsFloat( final String pSetting, final Float pDefaultValue ) {
    return getAsType( pSetting, Float::valueOf, pDefaultValue );
  }

  /**
   * Gets the specified setting's double value with the given default if not found.
   *
   * @param pSetting
   * @param pDefaultValue
   */
  public Double getAsDouble( final String pSetting, final Double pDefaultValue ) {
    return getAsType( pSetting, Double::valueOf, pDefaultValue );
  }

  /**
   * Gets the specified setting's integer value with the given default if not found.
   *
   * @param pSetting
   * @param pDefaultValue
   */
  public Integer getAsInt( final String pSetting, final Integer pDefaultValue ) {
    return getAsType( pSetting, Integer::valueOf, pDefaultValue );
  }

  /**
   * Gets the specified setting's long value with the given default if not found.
   *
   * @param pSetting
   * @param pDefaultValue
   */
  public Long getAsLong( final String pSetting, final Long pDefaultValue ) {
    return getAsType( pSetting, Long::valueOf, pDefaultValue );

  }

  /**
   * Gets the specified setting's boolean value with the given default if not found.
   *
   * @param pSetting
   * @param pDefaultValue
   */
  public Boolean getAsBoolean( final String pSetting, final Boolean pDefaultValue ) {
    // Boolean.valueOf never throws. Any value other than "true", in any case, gives false rather
    // than the default, so "yes" gives false.
    return getAsType( pSetting, Boolean::valueOf, pDefaultValue );
  }

  /**
   * Gets the specified setting's value with the given default if not found.
   *
   * @param pSetting The setting to be fetched.
   * @param valueParser Used to parse the value (deserialize).
   * @param pDefaultValue Default value to be returned if setting not found or there is a
   * problem parsing the value.
   */
  private < T > T getAsType( final String pSetting, final Function< String, T > valueParser,
      final T pDefaultValue ) {
    try {
      final String sValue = get( pSetting );

      // Only NumberFormatException falls back to the default, so "12.5" read through getAsInt
      // returns the default. A missing key also returns the default, which may itself be null.
      return sValue != null ? valueParser.apply( sValue ) : pDefaultValue;
    } catch ( final NumberFormatException e ) {
      return pDefaultValue;
    }
  }

  /**
   * Converts the settings to a delimited string with the given delimiter after each key / value
   * pair.
   *
   * @param pDelimiter
   */
  public String toDelimitedString( final char pDelimiter ) {
    final StringBuilder sb = new StringBuilder();

    for ( final Map.Entry< String, String > entry : settings.entrySet() ) {
      // The delimiter follows every pair, including the last, so {a=1, b=2} with ';' gives
      // "a=1;b=2;". Empty settings give an empty string, and a null value prints as "null".
      sb.append( entry.getKey() ).append( "=" ).append( entry.getValue() ).append( pDelimiter );
    }

    return sb.toString();
  }

  /**
   * @see Object#equals(Object)
   */
  @Override
  public boolean equals( final Object pObject ) {
    if ( this == pObject ) {
      return true;
    } else if ( pObject == null || getClass() != pObject.getClass() ) {
      return false;
    } else {
      return settings.equals( ( ( Settings ) pObject ).settings );
    }
  }

  /**
   * @see Object#hashCode()
   */
  @Override
  public int hashCode() {
    return settings.hashCode();
  }

  /**
   * Creates a builder to construct a Settings instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  // *****************************************************************************
  // Builder class to create Settings instances
  // *****************************************************************************
  public static class Builder {

    private final Map< String, String > map;

    {
      // Insertion order is kept, so getAsMap and toDelimitedString list keys in the order they
      // were first put. Overwriting a key keeps its original position.
      map = new LinkedHashMap<>();
    }

    /**
     * Instantiates a new builder.
     */
    private Builder() {}

    /**
     * Gets the internal map used by the builder, allowing it to be manipulated directly.
     */
    public Map< String, String > internalMap() {
      // Changes made here bypass the typed put methods but do not reach any Settings already built
      // from this builder.
      return map;
    }

    /**
     * Removes the specified setting and returns the value.
     */
    public String remove( final String pKey ) {
      return map.remove( pKey );
    }

    /**
     * Gets the specified key's value.
     */
    public String get( final String pKey ) {
      return map.get( pKey );
    }

    /**
     * Puts all of the provided settings.
     *
     * @param pSettings
     */
    public Builder putAll( final Setting... pSettings ) {
      for ( final Setting setting : pSettings ) {
        // Unlike the Collection overload, this stores null values, and get then treats those keys
        // as missing.
        put( setting.getName(), setting.getValue() );
      }

      return this;
    }

    /**
     * Puts all of the provided settings that have a value.
     *
     * @param pSettings
     */
    public Builder putAll( final Collection< ? extends Setting > pSettings ) {
      for ( final Setting setting : pSettings ) {
        // Settings without a value are skipped, which leaves any earlier value for that name in
        // place.
        if ( setting.getValue() != null ) {
          put( setting.getName(), setting.getValue() );
        }
      }

      return this;
    }

    /**
     * Puts the specified string value.
     *
     * @param pKey
     * @param pValue
     */
    public Builder put( final String pKey, final String pValue ) {
      map.put( pKey, pValue );

      return this;
    }

    /**
     * Puts the specified boolean value.
     *
     * @param pSetting
     * @param pValue
     */
    public Builder put( final String pSetting, final boolean pValue ) {
      // String.valueOf gives "true" or "false", which getAsBoolean reads back.
      put( pSetting, String.valueOf( pValue ) );

      return this;
    }

    /**
     * Puts the specified integer value.
     *
     * @param pSetting
     * @param pValue
     */
    public Builder put( final String pSetting, final int pValue ) {
      put( pSetting, String.valueOf( pValue ) );

      return this;
    }

    /**
     * Puts the specified long value.
     *
     * @param pSetting
     * @param pValue
     */
    public Builder put( final String pSetting, final long pValue ) {
      put( pSetting, String.valueOf( pValue ) );

      return this;
    }

    /**
     * Puts the specified float value.
     *
     * @param pSetting
     * @param pValue
     */
    public Builder put( final String pSetting, final float pValue ) {
      put( pSetting, String.valueOf( pValue ) );

      return this;
    }

    /**
     * Puts the specified double value.
     *
     * @param pSetting
     * @param pValue
     */
    public Builder put( final String pSetting, final double pValue ) {
      put( pSetting, String.valueOf( pValue ) );

      return this;
    }

    /**
     * Puts the specified settings.
     *
     * @param pSettings
     */
    public Builder put( final Settings pSettings ) {
      // Incoming values overwrite existing keys.
      map.putAll( pSettings.getAsMap() );

      return this;
    }

    /**
     * Puts the specified settings.
     *
     * @param pSettings
     */
    public Builder putAll( final Map< String, String > pSettings ) {
      map.putAll( pSettings );

      return this;
    }

    /**
     * Puts the specified properties.
     *
     * @param pProperties
     */
    public Builder putAll( final Properties pProperties ) {
      for ( final Map.Entry< Object, Object > entry : pProperties.entrySet() ) {
        // Only entries held directly are copied, not the Properties defaults. A key or value that
        // is not a String throws ClassCastException.
        map.put( ( String ) entry.getKey(), ( String ) entry.getValue() );
      }

      return this;
    }

    /**
     * Builds the immutable Settings instance.
     */
    public Settings build() {
      // The built Settings wraps its own copy of this map, so later changes made through this
      // builder are not visible in it.
      return new Settings( new LinkedHashMap<>( map ) );
    }

  }

}
