/*
 * Carries an OAuth2 access token's value, type, issuing client, user logon, expiry and API-token
 * flag as a JAXB-mapped, serializable value object. It has no setters or constructors of its own,
 * so JAXB fills its fields through the annotated fields when unmarshalling, or a subclass sets
 * them.
 */
package com.jalbevo.teneo.manager.api.entity.oauth2;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = AccessToken.ROOT_ELEMENT)
public class AccessToken implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final String ROOT_ELEMENT = "accessToken";

	@XmlElement
	protected String token;

	@XmlElement
	protected String type;

	@XmlElement
	protected String clientType;

	@XmlElement
	protected UUID clientId;

	@XmlElement
	protected String userLogon;

	@XmlElement
	protected Date expiresAtDate;

	@XmlElement
	protected boolean apiToken;

	public String getToken() {
		return token;
	}

	public String getType() {
		return type;
	}

	public String getClientType() {
		return clientType;
	}

	public UUID getClientId() {
		return clientId;
	}

	public String getUserLogon() {
		return userLogon;
	}

	/**
	 * Returns the stored Date instance itself, so a caller that mutates it changes this token's
	 * expiry.
	 */
	public Date getExpiresAtDate() {
		return expiresAtDate;
	}

	public boolean isApiToken() {
		return apiToken;
	}
}
