package com.jalbevo.teneo.commons.utilities;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.jar.Attributes;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

/**
 * Provide information from application manifest.
 */
public final class Version {

    /**
     * Only manifest main attributes whose names start with this prefix are copied into an
     * instance. The match is case-sensitive.
     */
    private static final String PREFIX = "Teneo-";

    private static final String BUILD_BRANCH = "Teneo-Build-Branch";
    private static final String BUILD_COMMIT = "Teneo-Build-Commit";
    private static final String BUILD_COMMITS_COUNT = "Teneo-Build-Commits-Count";
    private static final String BUILD_NUMBER = "Teneo-Build-Number";
    private static final String BUILD_TAG = "Teneo-Build-Tag";
    private static final String BUILD_TIMESTAMP = "Teneo-Build-Timestamp";
    private static final String BUILD_VERSION = "Teneo-Build-Version";
    private static final String BUILD_VERSION_MAJOR = "Teneo-Build-Version-Major";
    private static final String BUILD_VERSION_MINOR = "Teneo-Build-Version-Minor";
    private static final String BUILD_VERSION_INCREMENTAL = "Teneo-Build-Version-Incremental";
    private static final String BUILD_VERSION_QUALIFIER_NAME = "Teneo-Build-Version-Qualifier-Name";
    private static final String BUILD_VERSION_QUALIFIER_TYPE = "Teneo-Build-Version-Qualifier-Type";
    private static final String COMPATIBILITY_MAJOR = "Teneo-Compatibility-Major";
    private static final String COMPATIBILITY_MINOR = "Teneo-Compatibility-Minor";
    private static final String COMPATIBILITY_INCREMENTAL = "Teneo-Compatibility-Incremental";
    private static final String COMPATIBILITY_QUALIFIER_NAME = "Teneo-Compatibility-Qualifier-Name";
    private static final String COMPATIBILITY_QUALIFIER_TYPE = "Teneo-Compatibility-Qualifier-Type";
    private static final String PLATFORM_BUILD_NAME = "Teneo-Platform-Build-Name";
    private static final String PLATFORM_VERSION = "Teneo-Platform-Version";

    /**
     * Version attributes
     */
    private final Attributes attributes;

    /**
     * Maps a code-source location to its manifest URL. For example, "file:/x/a.jar" becomes
     * "jar:file:/x/a.jar!/META-INF/MANIFEST.MF", and a directory "file:/x/classes/" becomes
     * "file:/x/classes/META-INF/MANIFEST.MF".
     */
    private static URL resolveManifestURL(String classLocation, boolean includeWebAppManifest) {

        try {
            String location = classLocation;

            if (includeWebAppManifest && location.matches(".*/WEB-INF/(classes/|lib/[^/]+)$")) {
                location = location.substring(0, location.lastIndexOf("/WEB-INF/") + 1);
            } else if (location.startsWith("jar:")) {
                // The '#' turns the manifest path into the URL reference, so the connection opens
                // the archive itself. getManifestFromFile relies on that reference to choose
                // JarInputStream.
                location = location + "#";
            } else if ((location.toLowerCase(Locale.ENGLISH).endsWith(".jar"))) {
                location = "jar:" + location + "!/";
            }

            return new URL(location + "META-INF/MANIFEST.MF");
        } catch (Exception exception) {
            // Malformed locations surface as an unchecked Error, not a checked exception.
            throw new Error(exception);
        }
    }

    private static URL resolveManifestURL(Class<?> clazz, boolean includeWebAppManifest) {
        // A class without a code source, such as one loaded by the bootstrap loader, fails here
        // with a NullPointerException.
        return resolveManifestURL(clazz.getProtectionDomain().getCodeSource().getLocation().toString(), includeWebAppManifest);
    }

    private void addMainAttributesFromManifest(URL manifestURL) throws IOException {
        Manifest manifest;

        try {
            // Only FileNotFoundException switches to the debug manifest. Any other read failure
            // propagates.
            manifest = getManifestFromFile(manifestURL);
        } catch (FileNotFoundException notFoundEx) {
            /**
             * No manifest found: fall back to debug attributes instead of failing
             */
            manifest = getDebugManifest();
        } catch (Exception ex) {
            throw ex;
        }

        // Load all attributes with prefix "Teneo-" from manifest
        for (Map.Entry<Object, Object> attr : manifest.getMainAttributes().entrySet()) {
            // Keys are Attributes.Name, so toString gives the header name as written in the
            // manifest.
            if (attr.getKey().toString().startsWith(PREFIX)) {
                attributes.put(attr.getKey(), attr.getValue());
            }
        }
    }

    private Manifest getManifestFromFile(URL manifestURL) throws IOException {
        URLConnection connection = manifestURL.openConnection();
        // Keeps a cached jar connection from being reused or held open across reads.
        connection.setUseCaches(false);
        Manifest manifest;
        try (InputStream is = connection.getInputStream()) {
            // This is true only for URLs built with the '#' suffix. The stream is then the whole
            // archive, not the manifest file.
            if (manifestURL.getProtocol().equals("jar") && "META-INF/MANIFEST.MF".equalsIgnoreCase(manifestURL.getRef())) {
                try (JarInputStream jis = new JarInputStream(is)) {
                    manifest = jis.getManifest();
                }
            } else {
                manifest = new Manifest(is);
            }
        }
        return manifest;
    }

    /**
     * Placeholder values let the getters return fixed strings when no manifest exists. Platform
     * attributes are absent, so their getters return "".
     */
    private Manifest getDebugManifest() {

        Manifest manifest = new Manifest();

        final Attributes global = manifest.getMainAttributes();

        global.put(Attributes.Name.MANIFEST_VERSION, "1.0.0");
        global.put(new Attributes.Name(BUILD_BRANCH), "DEBUG");
        global.put(new Attributes.Name(BUILD_COMMIT), "0000000");
        global.put(new Attributes.Name(BUILD_COMMITS_COUNT), "0");
        global.put(new Attributes.Name(BUILD_NUMBER), "0");
        global.put(new Attributes.Name(BUILD_TAG), "");
        global.put(new Attributes.Name(BUILD_TIMESTAMP), "2020-01-01T00:00:00Z");
        global.put(new Attributes.Name(BUILD_VERSION), "1.0.0-DEBUG");
        global.put(new Attributes.Name(BUILD_VERSION_MAJOR), "1");
        global.put(new Attributes.Name(BUILD_VERSION_MINOR), "0");
        global.put(new Attributes.Name(BUILD_VERSION_INCREMENTAL), "0");
        global.put(new Attributes.Name(BUILD_VERSION_QUALIFIER_NAME), "");
        global.put(new Attributes.Name(BUILD_VERSION_QUALIFIER_TYPE), "");
        global.put(new Attributes.Name(COMPATIBILITY_MAJOR), "false");
        global.put(new Attributes.Name(COMPATIBILITY_MINOR), "false");
        global.put(new Attributes.Name(COMPATIBILITY_INCREMENTAL), "false");
        global.put(new Attributes.Name(COMPATIBILITY_QUALIFIER_NAME), "false");
        global.put(new Attributes.Name(COMPATIBILITY_QUALIFIER_TYPE), "false");

        return manifest;
    }

    /**
     * Instantiates a Version object loading versions attributes from the manifest of the Jar file
     * containing the clazz class.
     *
     * @param clazz Class to get version information from manifest.
     */
    public Version(final Class<?> clazz) {
        attributes = new Attributes();
        try {
            // Looks only beside the given class's jar or directory. The web app root lookup is off
            // here.
            addMainAttributesFromManifest(resolveManifestURL(clazz, false));
        } catch (IOException exception) {
            throw new Error(exception);
        }
    }

    /**
     * Instantiates a Version object loading versions attributes from manifest.
     *
     * @param manifestURL URL for manifest.
     * @throws IOException if the manifest cannot be read.
     */
    public Version(final URL manifestURL) throws IOException {
        this.attributes = new Attributes();
        addMainAttributesFromManifest(manifestURL);
    }

    /**
     * Returns the version for the providen attribute.
     *
     * @param attributeName manifest attribute name.
     * @return the version for the given attribute.
     */
    public String get(final String attributeName) {
        // Missing attributes give "" rather than null. Values are trimmed.
        return Objects.toString(attributes.getValue(attributeName), "").trim();
    }

    /**
     * Returns version attributes.
     *
     * @return version attributes.
     */
    public Attributes getAll() {
        // Returns the live map. Changes are visible to every user of this instance, including the
        // shared one.
        return attributes;
    }

    /**
     * Version instance.
     */
    private static Version instance = null;

    /**
     * Shared Version instance, lazily loaded from the application manifest.
     *
     * @return the shared Version instance.
     */
    public static synchronized Version getInstance() {

        // Loaded once under the class lock. Only this shared instance also tries the web app root
        // manifest.
        if (instance == null) {

            try {
                instance = new Version(resolveManifestURL(Version.class, true));
            } catch (IOException exception) {
                throw new Error(exception);
            }

        }

        return instance;
    }

    /**
     * Returns value for {@link #BUILD_BRANCH} attribute.
     *
     * @return value for {@link #BUILD_BRANCH} attribute
     */
    public String getBuildBranch() {
        return get(BUILD_BRANCH);
    }

    /**
     * Returns value for {@link #BUILD_COMMIT} attribute.
     *
     * @return value for {@link #BUILD_COMMIT} attribute
     */
    public String getBuildCommit() {
        return get(BUILD_COMMIT);
    }

    /**
     * Returns value for {@link #BUILD_COMMITS_COUNT} attribute.
     *
     * @return value for {@link #BUILD_COMMITS_COUNT} attribute
     */
    public String getBuildCommitsCount() {
        return get(BUILD_COMMITS_COUNT);
    }

    /**
     * Returns value for {@link #BUILD_NUMBER} attribute.
     *
     * @return value for {@link #BUILD_NUMBER} attribute
     */
    public String getBuildNumber() {
        return get(BUILD_NUMBER);
    }

    /**
     * Returns value for {@link #BUILD_TAG} attribute.
     *
     * @return value for {@link #BUILD_TAG} attribute
     */
    public String getBuildTag() {
        return get(BUILD_TAG);
    }

    /**
     * Returns value for {@link #BUILD_TIMESTAMP} attribute.
     *
     * @return value for {@link #BUILD_TIMESTAMP} attribute
     */
    public String getBuildTimestamp() {
        return get(BUILD_TIMESTAMP);
    }

    /**
     * Returns value for {@link #BUILD_VERSION} attribute.
     *
     * @return value for {@link #BUILD_VERSION} attribute
     */
    public String getBuildVersion() {
        return get(BUILD_VERSION);
    }

    /**
     * Returns value for {@link #BUILD_VERSION} + {@link #BUILD_COMMIT} i.e. 1.0.0 (1234567)
     *
     * @return value for {@link #BUILD_VERSION} + {@link #BUILD_COMMIT} i.e. 1.0.0 (1234567)
     */
    public String getBuildVersionAndCommit() {
        // With the debug manifest this gives "1.0.0-DEBUG (0000000)".
        return getBuildVersion() + " (" + getBuildCommit() + ")";
    }

    /**
     * Returns value for {@link #PLATFORM_BUILD_NAME} attribute.
     *
     * @return value for {@link #PLATFORM_BUILD_NAME} attribute
     */
    public String getPlatformBuildName() {
        return get(PLATFORM_BUILD_NAME);
    }

    /**
     * Returns value for {@link #PLATFORM_VERSION} attribute.
     *
     * @return value for {@link #PLATFORM_VERSION} attribute
     */
    public String getPlatformVersion() {
        return get(PLATFORM_VERSION);
    }

}
