/*
 * Describes a registered OAuth2 client: its identity, secret, Type, which grant flows it allows,
 * two URLs and a CORS origin. JAXB maps it to XML, and it is Java-serializable. The shorter
 * constructors all funnel into the nine-argument one, filling the missing id or URL/CORS values
 * with null. Equality and hashing cover the same ten fields, so two instances are equal only when
 * every field matches.
 */
package com.jalbevo.teneo.manager.api.entity.oauth2;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = OAuth2Client.ROOT_ELEMENT)
public class OAuth2Client implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final String ROOT_ELEMENT = "oauth2Client";

	/**
	 * The three client categories; as an enum it is compared by identity in equals.
	 */
	public static enum Type {
		INQUIRE, STUDIO, ADMIN
	}

	@XmlElement
	protected UUID id;

	@XmlElement
	protected String name;

	@XmlElement
	protected String description;

	@XmlElement
	protected String secret;

	@XmlElement
	protected Type type;

	/**
	 * Resource Owner Password Credentials
	 */
	@XmlElement
	protected boolean resourceOwnerPasswordCredentials = true;

	/**
	 * Both grant flags start as true only for objects made by the no-argument constructor, or by
	 * JAXB when the element is absent; every other constructor assigns them explicitly.
	 */
	@XmlElement
	protected boolean clientCredentials = true;

	@XmlElement
	protected String inquireQueryUrl;

	@XmlElement
	protected String inquireImporterUrl;

	/**
	 * The "*" default likewise holds only on the no-argument path: the five- and six-argument
	 * constructors pass null through, so corsOrigin ends up null, not "*".
	 */
	@XmlElement
	protected String corsOrigin = "*";

	/**
	 * JAXB needs this no-argument constructor to create instances while unmarshalling.
	 */
	public OAuth2Client() {
	}

	/**
	 * Chains to the eight-argument constructor, which chains to the nine-argument one; e.g. new
	 * OAuth2Client("a", "d", Type.ADMIN, true, false) ends with id, both URLs and corsOrigin all
	 * null.
	 */
	public OAuth2Client(String pName, String pDescription, Type pType, boolean pClientCredentials, boolean pResourceOwnerPasswordCredentials) {
		this(pName, pDescription, pType, pClientCredentials, pResourceOwnerPasswordCredentials, null, null, null);
	}

	public OAuth2Client(UUID pId, String pName, String pDescription, Type pType, boolean pClientCredentials, boolean pResourceOwnerPasswordCredentials) {
		this(pId, pName, pDescription, pType, pClientCredentials, pResourceOwnerPasswordCredentials, null, null, null);
	}

	public OAuth2Client(String pName, String pDescription, Type pType, boolean pClientCredentials, boolean pResourceOwnerPasswordCredentials, String pInquireQueryUrl,
			String pInquireImporterUrl, String pCorsOrigin) {
		this(null, pName, pDescription, pType, pClientCredentials, pResourceOwnerPasswordCredentials, pInquireQueryUrl, pInquireImporterUrl, pCorsOrigin);
	}

	/**
	 * The only constructor that assigns fields; secret is never set here, so it stays null unless
	 * JAXB or a subclass fills it.
	 */
	public OAuth2Client(UUID pId, String pName, String pDescription, Type pType, boolean pClientCredentials, boolean pResourceOwnerPasswordCredentials, String pInquireQueryUrl,
			String pInquireImporterUrl, String pCorsOrigin) {
		id = pId;
		name = pName;
		description = pDescription;
		type = pType;
		clientCredentials = pClientCredentials;
		resourceOwnerPasswordCredentials = pResourceOwnerPasswordCredentials;
		inquireQueryUrl = pInquireQueryUrl;
		inquireImporterUrl = pInquireImporterUrl;
		corsOrigin = pCorsOrigin;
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

	public String getCorsOrigin() {
		return corsOrigin;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("OAuth2Client{");
		sb.append("id=").append(id);
		sb.append(", name='").append(name).append('\'');
		sb.append(", description='").append(description).append('\'');
		sb.append(", secret='").append(secret).append('\'');
		sb.append(", type=").append(type);
		sb.append(", resourceOwnerPasswordCredentials=").append(resourceOwnerPasswordCredentials);
		sb.append(", clientCredentials=").append(clientCredentials);
		sb.append(", inquireQueryUrl='").append(inquireQueryUrl).append('\'');
		sb.append(", inquireImporterUrl='").append(inquireImporterUrl).append('\'');
		sb.append(", corsOrigin='").append(corsOrigin).append('\'');
		sb.append('}');
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Comparing getClass rather than using instanceof means a subclass instance is never equal
		// to a plain OAuth2Client, which keeps equals symmetric.
		if (o == null || getClass() != o.getClass())
			return false;
		OAuth2Client that = (OAuth2Client) o;
		return resourceOwnerPasswordCredentials == that.resourceOwnerPasswordCredentials && clientCredentials == that.clientCredentials && Objects.equals(id, that.id)
				&& Objects.equals(name, that.name) && Objects.equals(description, that.description) && Objects.equals(secret, that.secret) && type == that.type
				&& Objects.equals(inquireQueryUrl, that.inquireQueryUrl) && Objects.equals(inquireImporterUrl, that.inquireImporterUrl) && Objects.equals(corsOrigin, that.corsOrigin);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields compared in equals, so equal objects get equal hash codes;
		// update both together when adding a field.
		return Objects.hash(id, name, description, secret, type, resourceOwnerPasswordCredentials, clientCredentials, inquireQueryUrl, inquireImporterUrl, corsOrigin);
	}
}
