package com.jalbevo.teneo.manager.api.models.oauth2;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

/**
 * OAuth2 client.
 */
public class OAuth2Client implements Serializable {
    private static final long serialVersionUID = 1L;

    private UUID id;
    private String name;
    private String description;
    private String secret;
    private Type type;

    /**
     * The type decides which URL fields apply: the inquire URLs for INQUIRE, studioUrl for STUDIO.
     */
    public enum Type {
        INQUIRE,
        STUDIO
    }

    // Select flows for that client
    private boolean resourceOwnerPasswordCredentials = true;
    private boolean clientCredentials = true;

    // For type "INQUIRE" only
    private String inquireQueryUrl;
    private String inquireImporterUrl;

    // For type "STUDIO" only
    private String studioUrl;

    /**
     * "*" survives only the default constructor. The full constructor always assigns pCorsOrigin,
     * so the constructors taking no CORS origin leave it null.
     */
    private String corsOrigin = "*";

    /**
     * Default constructor.
     */
    public OAuth2Client() {
    }

    /**
     * Parameterized constructor.
     *
     * @param pName                           Client's name.
     * @param pDescription                    Client's description.
     * @param pType                           Type.
     * @param pClientCredentials              Allow Client Credentials.
     * @param pResourceOwnerPasswordCredentials Allow Resource Owner Password Credentials.
     */
    public OAuth2Client(String pName, String pDescription, Type pType, boolean pClientCredentials, boolean pResourceOwnerPasswordCredentials) {
        // Id and secret become null. The null first argument resolves to the UUID overload by
        // arity and argument types.
        this(null, pName, pDescription, pType, pClientCredentials, pResourceOwnerPasswordCredentials);
    }

    /**
     * Parameterized constructor.
     *
     * @param pId                             ID.
     * @param pName                           Client's name.
     * @param pDescription                    Client's description.
     * @param pType                           Type.
     * @param pClientCredentials              Allow Client Credentials.
     * @param pResourceOwnerPasswordCredentials Allow Resource Owner Password Credentials.
     */
    public OAuth2Client(UUID pId, String pName, String pDescription, Type pType, boolean pClientCredentials, boolean pResourceOwnerPasswordCredentials) {
        // Secret, all three URLs and corsOrigin become null, replacing the "*" default.
        this(pId, pName, pDescription, null, pType, pClientCredentials, pResourceOwnerPasswordCredentials, null, null, null, null);
    }

    /**
     * Parameterized client for {@link Type#INQUIRE} clients.
     *
     * @param pName                             Client's name.
     * @param pDescription                      Client's description.
     * @param pClientCredentials                Allow Client Credentials.
     * @param pResourceOwnerPasswordCredentials Allow Resource Owner Password Credentials.
     * @param pInquireQueryUrl                  Inquire Query URL.
     * @param pInquireImporterUrl               Inquire Importer URL.
     * @param pCorsOrigin                       CORS origin.
     */
    public OAuth2Client(String pName, String pDescription, boolean pClientCredentials, boolean pResourceOwnerPasswordCredentials, String pInquireQueryUrl, String pInquireImporterUrl, String pCorsOrigin) {
        // Same as the ID variant with a null ID. Type is fixed to INQUIRE there.
        this(null, pName, pDescription, pClientCredentials, pResourceOwnerPasswordCredentials, pInquireQueryUrl, pInquireImporterUrl, pCorsOrigin);
    }

    /**
     * Parameterized client for {@link Type#STUDIO} clients.
     *
     * @param pName                             Client's name.
     * @param pDescription                      Client's description.
     * @param pClientCredentials                Allow Client Credentials.
     * @param pResourceOwnerPasswordCredentials Allow Resource Owner Password Credentials.
     * @param pStudioUrl                        Studio URL.
     * @param pCorsOrigin                       CORS origin.
     */
    public OAuth2Client(String pName, String pDescription, boolean pClientCredentials, boolean pResourceOwnerPasswordCredentials, String pStudioUrl, String pCorsOrigin) {
        // Same as the ID variant with a null ID. Type is fixed to STUDIO there.
        this(null, pName, pDescription, pClientCredentials, pResourceOwnerPasswordCredentials, pStudioUrl, pCorsOrigin);
    }

    /**
     * Parameterized client for {@link Type#INQUIRE} clients.
     *
     * @param pId                               Client's ID.
     * @param pName                             Client's name.
     * @param pDescription                      Client's description.
     * @param pClientCredentials                Allow Client Credentials.
     * @param pResourceOwnerPasswordCredentials Allow Resource Owner Password Credentials.
     * @param pInquireQueryUrl                  Inquire Query URL.
     * @param pInquireImporterUrl               Inquire Importer URL.
     * @param pCorsOrigin                       CORS origin.
     */
    public OAuth2Client(UUID pId, String pName, String pDescription, boolean pClientCredentials, boolean pResourceOwnerPasswordCredentials, String pInquireQueryUrl, String pInquireImporterUrl, String pCorsOrigin) {
        // Type is fixed to INQUIRE. studioUrl and secret are forced to null.
        this(pId, pName, pDescription, null, Type.INQUIRE, pClientCredentials, pResourceOwnerPasswordCredentials, pInquireQueryUrl, pInquireImporterUrl, null, pCorsOrigin);
    }

    /**
     * Parameterized client for {@link Type#STUDIO} clients.
     *
     * @param pId                               Client's ID.
     * @param pName                             Client's name.
     * @param pDescription                      Client's description.
     * @param pClientCredentials                Allow Client Credentials.
     * @param pResourceOwnerPasswordCredentials Allow Resource Owner Password Credentials.
     * @param pStudioUrl                        Studio URL.
     * @param pCorsOrigin                       CORS origin.
     */
    public OAuth2Client(UUID pId, String pName, String pDescription, boolean pClientCredentials, boolean pResourceOwnerPasswordCredentials, String pStudioUrl, String pCorsOrigin) {
        // Type is fixed to STUDIO. Both inquire URLs and secret are forced to null.
        this(pId, pName, pDescription, null, Type.STUDIO, pClientCredentials, pResourceOwnerPasswordCredentials, null, null, pStudioUrl, pCorsOrigin);
    }

    /**
     * Parameterized constructor.
     *
     * @param pId                               ID.
     * @param pName                             Client's name.
     * @param pDescription                      Client's description.
     * @param pSecret                           Client's secret.
     * @param pType                             Type.
     * @param pClientCredentials                Allow Client Credentials.
     * @param pResourceOwnerPasswordCredentials Allow Resource Owner Password Credentials.
     * @param pInquireQueryUrl                  Inquire Query URL.
     * @param pInquireImporterUrl               Inquire Importer URL.
     * @param pStudioUrl                        Studio URL.
     * @param pCorsOrigin                       CORS origin.
     */
    public OAuth2Client(UUID pId, String pName, String pDescription, String pSecret, Type pType, boolean pClientCredentials, boolean pResourceOwnerPasswordCredentials, String pInquireQueryUrl, String pInquireImporterUrl, String pStudioUrl, String pCorsOrigin) {
        this.id = pId;
        this.name = pName;
        this.description = pDescription;
        this.secret = pSecret;
        this.type = pType;
        this.clientCredentials = pClientCredentials;
        this.resourceOwnerPasswordCredentials = pResourceOwnerPasswordCredentials;
        this.inquireQueryUrl = pInquireQueryUrl;
        this.inquireImporterUrl = pInquireImporterUrl;
        this.studioUrl = pStudioUrl;
        // Assigned even when null, overriding the "*" initial value.
        this.corsOrigin = pCorsOrigin;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getSecret() {
        return secret;
    }

    public Type getType() {
        return type;
    }

    public boolean isClientCredentials() {
        return clientCredentials;
    }

    public boolean isResourceOwnerPasswordCredentials() {
        return resourceOwnerPasswordCredentials;
    }

    public String getInquireQueryUrl() {
        return inquireQueryUrl;
    }

    public String getInquireImporterUrl() {
        return inquireImporterUrl;
    }

    public String getStudioUrl() {
        return studioUrl;
    }

    public String getCorsOrigin() {
        return corsOrigin;
    }

    @Override
    public String toString() {
        return "OAuth2Client{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", secret='" + secret + '\'' +
                ", type=" + type +
                ", resourceOwnerPasswordCredentials=" + resourceOwnerPasswordCredentials +
                ", clientCredentials=" + clientCredentials +
                ", inquireQueryUrl='" + inquireQueryUrl + '\'' +
                ", inquireImporterUrl='" + inquireImporterUrl + '\'' +
                ", studioUrl='" + studioUrl + '\'' +
                ", corsOrigin='" + corsOrigin + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OAuth2Client that = (OAuth2Client) o;
        // Every field counts, including the secret. A copy built without its secret is not equal
        // to one that has it.
        return resourceOwnerPasswordCredentials == that.resourceOwnerPasswordCredentials && clientCredentials == that.clientCredentials && Objects.equals(id, that.id) && Objects.equals(name, that.name) && Objects.equals(description, that.description) && Objects.equals(secret, that.secret) && Objects.equals(type, that.type) && Objects.equals(inquireQueryUrl, that.inquireQueryUrl) && Objects.equals(inquireImporterUrl, that.inquireImporterUrl) && Objects.equals(studioUrl, that.studioUrl) && Objects.equals(corsOrigin, that.corsOrigin);
    }

    @Override
    public int hashCode() {
        // Same fields as equals, so equal clients always hash alike.
        return Objects.hash(id, name, description, secret, type, resourceOwnerPasswordCredentials, clientCredentials, inquireQueryUrl, inquireImporterUrl, studioUrl, corsOrigin);
    }

}
