/*
 * Log4j 2 configuration factory that preprocesses each source before parsing. Every ${name}
 * reference is replaced with the JVM system property of that name, or left verbatim when the
 * property is unset. The rewritten text is always parsed as XML configuration. If any step fails,
 * a fatal message is logged and null is returned instead of a configuration.
 */
package com.jalbevo.teneo.commons.utilities;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.ConfigurationFactory;
import org.apache.logging.log4j.core.config.ConfigurationSource;
import org.apache.logging.log4j.core.config.Order;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.config.xml.XmlConfiguration;
import org.apache.logging.log4j.core.util.IOUtils;

/**
 * log4j configuration factory that replaces the properties with corresponding values. It replaces 
 * values of the format ${XX} specified in Log4j properties file with 
 * corresponding JVM property values. Hard-coded values can be used as its default values.
 */
@Plugin(name = "PropertyReplacerLog4jConfigurationFactory", category = ConfigurationFactory.CATEGORY)
@Order(10)
public class PropertyReplacerLog4jConfigurationFactory extends ConfigurationFactory {

  @Override
  public Configuration getConfiguration(final LoggerContext loggerContext,
                                        final ConfigurationSource source) {
    try {
      try (final InputStreamReader isr = new InputStreamReader(source.getInputStream(),
          StandardCharsets.UTF_8)) {
        // Non-greedy, so "${a}-${b}" yields two matches, a and b; a nested "${a${b}}" captures
        // "a${b".
        final Pattern patt = Pattern.compile("\\$\\{(.*?)\\}");
        final Matcher propRef = patt.matcher(IOUtils.toString(isr));
        final StringBuffer configXml = new StringBuffer();
        while (propRef.find()) {
          // An unset property falls back to the whole "${name}" text, so Log4j's own lookups such
          // as ${sys:x} survive for Log4j. The escaping keeps appendReplacement from treating "\"
          // and "$" as escapes or group references, and backslashes must be doubled first so the
          // ones added before "$" are not doubled again.
          final String replacement = System.getProperty(propRef.group(1), propRef.group())
              .replace("\\", "\\\\")
              .replace("$", "\\$");
          propRef.appendReplacement(configXml, replacement);
        }
        // Copies everything after the last match; without it the end of the file would be lost.
        propRef.appendTail(configXml);
        final ConfigurationSource configSrc =
            new ConfigurationSource(new ByteArrayInputStream(configXml.toString().getBytes(StandardCharsets.UTF_8)));
        // Parsed as XML whatever the original file type.
        return new XmlConfiguration(loggerContext, configSrc);
      }
    } catch (Exception exception) {
      LOGGER.fatal("Error initializing log4j2", exception);
      return null;
    }
  }

  @Override
  public String[] getSupportedTypes() {
    // "*" claims every extension, and such files are still read as XML.
    return new String[] {".xml", "*"};
  }
  
}
