package com.jalbevo.teneo.commons.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.xml.XmlConfiguration;
import org.junit.jupiter.api.Test;

/** log4j finds the factory as a plugin and takes it for an XML configuration file. */
class PropertyReplacerLog4jConfigurationFactoryTest {

    @Test
    void log4jLoadsTheFactoryWhichReplacesSystemProperties() throws Exception {
        System.setProperty("replacer.name", "C:\\logs$1");
        System.setProperty("replacer.appender", "Out");
        LoggerContext context = new LoggerContext("replacer", null, getClass().getResource("/replacer-test.xml").toURI());
        try {
            context.start();
            Configuration configuration = context.getConfiguration();
            assertTrue(configuration instanceof XmlConfiguration);
            // The factory parses the replaced text from memory, so the source has no location.
            assertNull(configuration.getConfigurationSource().getLocation());
            assertEquals("C:\\logs$1", configuration.getName());
            // An unset property is left as it was, for log4j's own lookups.
            assertEquals("[Out${replacer.unset}]", configuration.getAppenders().keySet().toString());
        } finally {
            context.stop();
            System.clearProperty("replacer.name");
            System.clearProperty("replacer.appender");
        }
    }
}
