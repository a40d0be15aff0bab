package com.jalbevo.teneo.manager.client;

import com.jalbevo.teneo.commons.utilities.ObjectMapperFactory;
import com.jalbevo.teneo.commons.utilities.Version;
import com.jalbevo.teneo.commons.utilities.api.exceptions.ResourceException;
import com.jalbevo.teneo.commons.utilities.api.filters.ResourceExceptionFilter;
import com.jalbevo.teneo.manager.api.enums.ManagerError;
import com.jalbevo.teneo.manager.api.misc.Settings;
import com.jalbevo.teneo.manager.api.models.ManagerErrorInfo;
import com.jalbevo.teneo.manager.api.resources.AdminResource;
import com.jalbevo.teneo.manager.api.resources.CommonResource;
import com.jalbevo.teneo.manager.api.resources.DocumentationResource;
import com.jalbevo.teneo.manager.api.resources.InquireResource;
import com.jalbevo.teneo.manager.api.resources.OAuth2Resource;
import com.jalbevo.teneo.manager.api.resources.StudioResource;
import com.jalbevo.teneo.manager.client.exception.IncompatibleVersionException;
import com.jalbevo.teneo.manager.client.filter.AuthorizationFilter;
import com.jalbevo.teneo.manager.client.filter.RetryFilter;
import com.jalbevo.teneo.manager.client.resources.AdminResourceImpl;
import com.jalbevo.teneo.manager.client.resources.CommonResourceImpl;
import com.jalbevo.teneo.manager.client.resources.DocumentationResourceImpl;
import com.jalbevo.teneo.manager.client.resources.InquireResourceImpl;
import com.jalbevo.teneo.manager.client.resources.OAuth2ResourceImpl;
import com.jalbevo.teneo.manager.client.resources.StudioResourceImpl;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.function.Supplier;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;

import org.glassfish.jersey.jackson.internal.DefaultJacksonJaxbJsonProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

/**
 * Teneo Manager client.
 *
 * This client instance can be used for all types of authentication.
 *
 */
public class TeneoManagerClient implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TeneoManagerClient.class);

	/**
	 * Transient; rebuilt in readObject from teneoManagerURL.
	 */
	private transient Marker marker;
	private final String clientId;
	private final String clientSecret;
	private final URI teneoManagerURL;
	/**
	 * Defaults used until a token response supplies request_retry_count and request_retry_delay
	 * (milliseconds).
	 */
	private int requestRetryCount = 2;
	private long requestRetryDelay = 500;
	private Map<String, String> response;
	private String apiToken;
	/**
	 * Volatile because the supplier reads these token fields from request threads without taking
	 * the instance lock.
	 */
	private volatile String refreshToken;
	private volatile Long accessTokenTimeout;
	private volatile String accessToken;
	private final Settings settings;
	private transient WebTarget webTarget;

	private static final Client client;

	static {
		// One JAX-RS client is shared by every instance and static factory. Each target adds its
		// own properties and filters, so those do not leak between instances.
		client = ClientBuilder.newClient();
		DefaultJacksonJaxbJsonProvider jsonProvider = new DefaultJacksonJaxbJsonProvider();
		// Removing String from the untouchable types lets the Jackson provider handle String
		// bodies as JSON instead of leaving them to the plain-text reader.
		jsonProvider.removeUntouchable(String.class);
		jsonProvider.setMapper(ObjectMapperFactory.createObjectMapper());
		client.register(jsonProvider);

		// Enable Jersey's legacy worker ordering.
		client.property("jersey.config.workers.legacyOrdering", true);
	}
	
	private static final boolean DEFAULT_CLIENT_VERSION_CHECK = true;
	private static final int DEFAULT_CLIENT_CONNECT_TIMEOUT_MS = 10_000;
	private static final int DEFAULT_CLIENT_READ_TIMEOUT_MS = 300_000;
	private static final int DEFAULT_CLIENT_APP_RETRY_INTERVAL = 30_000;
	private static final int DEFAULT_CLIENT_APP_RETRY_ATTEMPTS = 0;
	private static final int DEFAULT_CLIENT_USER_RETRY_INTERVAL = 1_000;
	private static final int DEFAULT_CLIENT_USER_RETRY_ATTEMPTS = 3;

	/**
	 * Constructor.
	 *
	 * @param pTeneoManagerURL URL of the Teneo Manager server.
	 * @param pClientId Application ID of the Teneo Manager instance.
	 * @param pClientSecret Application password of the Teneo Manager
	 * instance.
	 * @throws IncompatibleVersionException Incompatible client and/or server
	 * version(s).
	 * @throws ResourceException Other exceptions from the Teneo Manager /
	 * this client call.
	 * @throws URISyntaxException URL syntax exception.
	 */
	public TeneoManagerClient(String pTeneoManagerURL, String pClientId, String pClientSecret)
			throws IncompatibleVersionException, ResourceException, URISyntaxException {
		this(pTeneoManagerURL, pClientId, pClientSecret, (Settings) null);
	}

	/**
	 * Constructor.
	 *
	 * @param pTeneoManagerURL URL of the Teneo Manager server.
	 * @param pClientId Application ID of the Teneo Manager instance.
	 * @param pClientSecret Application password of the Teneo Manager
	 * instance.
	 * @param pSettings Settings object to override default values.
	 * @throws IncompatibleVersionException Incompatible client and/or server
	 * version(s).
	 * @throws ResourceException Other exceptions from Teneo Manager / this
	 * client call.
	 * @throws URISyntaxException URL syntax exception.
	 */
	public TeneoManagerClient(String pTeneoManagerURL, String pClientId, String pClientSecret, Settings pSettings)
			throws IncompatibleVersionException, ResourceException, URISyntaxException {
		this(pTeneoManagerURL, pClientId, pClientSecret, pSettings, null, null);
	}

	/**
	 * Constructor.
	 *
	 * @param pTeneoManagerURL URL of the Teneo Manager server.
	 * @param pClientId Application ID of the Teneo Manager instance.
	 * @param pClientSecret Application password of the Teneo Manager
	 * instance.
	 * @param pUsername Username for the server.
	 * @param pPassword Password for the server.
	 * @throws IncompatibleVersionException Incompatible client and/or server
	 * version(s).
	 * @throws ResourceException Other exceptions from Teneo Manager / this
	 * client call.
	 * @throws URISyntaxException URL syntax exception.
	 */
	public TeneoManagerClient(String pTeneoManagerURL, String pClientId, String pClientSecret, String pUsername,
			String pPassword) throws IncompatibleVersionException, ResourceException, URISyntaxException {
		this(pTeneoManagerURL, pClientId, pClientSecret, pUsername, pPassword, null);
	}

	/**
	 * Constructor.
	 *
	 * @param pTeneoManagerURL URL of the Teneo Manager server.
	 * @param pClientId Application ID of the Teneo Manager instance.
	 * @param pClientSecret Application password of the Teneo Manager
	 * instance.
	 * @param pUsername Username for the server.
	 * @param pPassword Password for the server.
	 * @param pSettings Settings object to override default values.
	 * @throws URISyntaxException URL syntax exception.
	 * @throws IncompatibleVersionException Incompatible client and/or server
	 * version(s).
	 * @throws ResourceException Other exceptions from Teneo Manager / this
	 * client call.
	 */
	public TeneoManagerClient(String pTeneoManagerURL, String pClientId, String pClientSecret, String pUsername,
			String pPassword, Settings pSettings)
			throws URISyntaxException, ResourceException, IncompatibleVersionException {
		this(pSettings, pTeneoManagerURL, pClientId, pClientSecret);
		// Username must be non-null and non-empty, but an empty password is accepted. The URL is
		// parsed first, so a bad URL fails before these checks.
		if (Objects.toString(pUsername, "").isEmpty()) {
			throw new ResourceException("Username cannot be null or empty string", ManagerError.invalid_grant);
		}
		if (pPassword == null) {
			throw new ResourceException("Password cannot be null", ManagerError.invalid_grant);
		}
		initialize(pUsername, pPassword);
	}

	/**
	 * Constructor.
	 *
	 * @param pTeneoManagerURL URL of the Teneo Manager server.
	 * @param pApiToken Application API token of the Teneo Manager
	 * instance.
	 * @throws IncompatibleVersionException Incompatible client and/or server
	 * version(s).
	 * @throws ResourceException Other exceptions from Teneo Manager / this
	 * client call.
	 * @throws URISyntaxException URL syntax exception.
	 */
	public TeneoManagerClient(String pTeneoManagerURL, String pApiToken)
			throws IncompatibleVersionException, ResourceException, URISyntaxException {
		this(pTeneoManagerURL, pApiToken, (Settings) null);
	}

	/**
	 * Constructor.
	 *
	 * @param pTeneoManagerURL URL of the Teneo Manager server.
	 * @param pApiToken Application API token of the Teneo Manager
	 * instance.
	 * @param pSettings Settings object to override default values.
	 * @throws IncompatibleVersionException Incompatible client and/or server
	 * version(s).
	 * @throws ResourceException Other exceptions from Teneo Manager / this
	 * client call.
	 * @throws URISyntaxException URL syntax exception.
	 */
	public TeneoManagerClient(String pTeneoManagerURL, String pApiToken, Settings pSettings)
			throws IncompatibleVersionException, ResourceException, URISyntaxException {
		// API-token clients carry no client id or secret.
		this(pTeneoManagerURL, null, null, pSettings, null, pApiToken);
	}

	/*
	 * Private constructor.
	 */
	private TeneoManagerClient(String pTeneoManagerURL, String pClientId, String pClientSecret, Settings pSettings,
			Map<String, String> pResponse, String pApiToken)
			throws IncompatibleVersionException, ResourceException, URISyntaxException {
		this(pSettings, pTeneoManagerURL, pClientId, pClientSecret);
		this.apiToken = pApiToken;
		this.response = pResponse;
		// A null username means the API-token, delegated-response or client-credentials flow.
		initialize(null, null);
	}

	/*
	 * Private constructor.
	 */
	private TeneoManagerClient(Settings pSettings, String pTeneoManagerURL, String pClientId, String pClientSecret)
			throws URISyntaxException {
		// A null Settings means every value falls back to the DEFAULT_* constants.
		this.settings = (pSettings != null) ? pSettings : Settings.builder().build();
		this.teneoManagerURL = new URI(pTeneoManagerURL);
		this.clientId = pClientId;
		this.clientSecret = pClientSecret;
	}

	/*
	 * Initialize.
	 */
	private void initialize(String pUsername, String pPassword)
			throws ResourceException, IncompatibleVersionException {
		marker = MarkerFactory.getMarker(teneoManagerURL.toString());
		logger.debug(marker, "Initializing TeneoManagerClient...");
		// The supplier reads accessToken at request time, so the filter sends whichever token the
		// latest refresh stored without rebuilding the target.
		this.webTarget = createWebTarget(teneoManagerURL, () -> {
			return this.accessToken;
		}, settings, this);
		// The client version comes from the build information of this class and is compared with
		// the server's.
		Version version = new Version(this.getClass());

		logger.debug(marker, "Checking Teneo Manager Server...");
		String clientVersion = version.getBuildVersion();
		String serverVersion;
		try {
			// A username selects the CLIENT_USER_* retry settings; API-token, app-credential and
			// delegated clients use CLIENT_APP_*.
			serverVersion = this.getServerVersion(pUsername != null);
			if (serverVersion == null) {
				throw new IncompatibleVersionException("Could not determine server version");
			}
		} catch (IOException ex) {
			throw new IncompatibleVersionException("Could not determine server version");
		}
		// Versions must match exactly unless CLIENT_VERSION_CHECK is false. The token request
		// below happens only after this check passes.
		if (settings.getAsBoolean("CLIENT_VERSION_CHECK", DEFAULT_CLIENT_VERSION_CHECK)
				&& !serverVersion.equals(clientVersion)) {
			logger.debug(marker,
					"Could not connect to the server. Versions do not match. Client version: {}, Server version: {}",
					clientVersion, serverVersion);
			throw new IncompatibleVersionException(
					String.format("Incompatible version found!, Client version: %s, Server version: %s", clientVersion,
							serverVersion));
		} else {
			// With a null username this takes the API-token, delegated-response or
			// client-credentials path.
			refreshTokens(pUsername, pPassword);
			logger.debug(marker,
					"Teneo Manager Client version: {} buildCommit: {} buildTimestamp: {} Connected to Teneo Manager Server version {}",
					clientVersion, version.getBuildCommit(), version.getBuildTimestamp(), serverVersion);
		}
	}

	/**
	 * marker and webTarget are transient, so they are rebuilt from the deserialized URL and
	 * settings; tokens and timeout come back as serialized.
	 */
	private void readObject(ObjectInputStream pObjectInputStream) throws IOException, ClassNotFoundException {
		pObjectInputStream.defaultReadObject();
		marker = MarkerFactory.getMarker(teneoManagerURL.toString());
		webTarget = createWebTarget(teneoManagerURL, () -> {
			return accessToken;
		}, settings, this);
	}

	/*
	 * Get the root web target using the base URL and the configured timeouts.
	 */
	private static WebTarget createRootWebTarget(URI pTeneoManagerURL, Settings pSettings) {
		// Connect and read timeouts default to 10 000 ms and 300 000 ms.
		return client.target(pTeneoManagerURL)
				.property("jersey.config.client.connectTimeout",
						pSettings.getAsInt("CLIENT_CONNECT_TIMEOUT_MS", DEFAULT_CLIENT_CONNECT_TIMEOUT_MS))
				.property("jersey.config.client.readTimeout",
						pSettings.getAsInt("CLIENT_READ_TIMEOUT_MS", DEFAULT_CLIENT_READ_TIMEOUT_MS));
	}

	/*
	 * Create the web target. 
	 */
	private static WebTarget createWebTarget(URI teneoManagerURL, Supplier<String> accessTokenSupplier, Settings settings, TeneoManagerClient teneoManagerClient) {
		// Every resource subclient and OAuth2 call goes under the "rest" path.
		WebTarget target = createRootWebTarget(teneoManagerURL, settings).path("rest");
		target.register(new ResourceExceptionFilter(ManagerError.class, ManagerErrorInfo.class));
		if (accessTokenSupplier != null) {
			target.register(new AuthorizationFilter(accessTokenSupplier));
		}
		// Only instance-owned targets get RetryFilter, which reads the retry count and delay from
		// this client; static factory targets pass null.
		if (teneoManagerClient != null) {
			target.register(new RetryFilter(teneoManagerClient));
		}
		return target;
	}

	/*
	 * Create the web target given and access token.
	 */
	private static WebTarget createWebTarget(String pTeneoManagerURL, String pAccessToken, Settings pSettings)
			throws URISyntaxException {
		Settings settings = (pSettings != null) ? pSettings : Settings.builder().build();
		// The static factories capture a fixed token that is never refreshed; the caller owns its
		// lifetime.
		return createWebTarget(new URI(pTeneoManagerURL), () -> {
			return pAccessToken;
		}, settings, null);
	}

	/**
	 * Gets the OAuth2 resource subclient.
	 *
	 * @return OAuth2 resource client.
	 * @throws ResourceException Other exceptions from Teneo Manager / this
	 * client call.
	 */
	public OAuth2Resource getOAuth2Client() throws ResourceException {
		checkRefreshTokens();
		return new OAuth2ResourceImpl(webTarget, marker);
	}

	/**
	 * Create the OAuth2 resource client from a URL and access token.
	 *
	 * @param pTeneoManagerURL Teneo Manager server URL.
	 * @param pAccessToken Access token.
	 * @return OAuth2 resource.
	 * @throws URISyntaxException URL syntax exception.
	 */
	public static OAuth2Resource getOAuth2Client(String pTeneoManagerURL, String pAccessToken)
			throws URISyntaxException {
		return getOAuth2Client(pTeneoManagerURL, pAccessToken, null);
	}

	/**
	 * Create the OAuth2 resource client from a URL and access token.
	 *
	 * @param pTeneoManagerURL Teneo Manager server URL.
	 * @param pAccessToken Access token.
	 * @param pSettings Settings object to override default values.
	 * @return OAuth2 resource.
	 * @throws URISyntaxException URL syntax exception.
	 */
	public static OAuth2Resource getOAuth2Client(String pTeneoManagerURL, String pAccessToken, Settings pSettings)
			throws URISyntaxException {
		return new OAuth2ResourceImpl(createWebTarget(pTeneoManagerURL, pAccessToken, pSettings),
				MarkerFactory.getMarker(pTeneoManagerURL));
	}

	/**
	 * Gets the Admin resource subclient.
	 *
	 * @return Admin resource client.
	 * @throws ResourceException Other exceptions from Teneo Manager / this
	 * client call.
	 */
	public AdminResource getAdminClient() throws ResourceException {
		checkRefreshTokens();
		return new AdminResourceImpl(webTarget, marker);
	}

	/**
	 * Create the Admin resource client from a URL and access token.
	 *
	 * @param pTeneoManagerURL Teneo Manager server URL.
	 * @param pAccessToken Access token.
	 * @return Admin resource.
	 * @throws URISyntaxException URL syntax exception.
	 */
	public static AdminResource getAdminClient(String pTeneoManagerURL, String pAccessToken) throws URISyntaxException {
		return getAdminClient(pTeneoManagerURL, pAccessToken, null);
	}

	/**
	 * Create the Admin resource client from a URL and access token.
	 *
	 * @param pTeneoManagerURL Teneo Manager server URL.
	 * @param pAccessToken Access token.
	 * @param pSettings Settings object to override default values.
	 * @return Admin resource.
	 * @throws URISyntaxException URL syntax exception.
	 */
	public static AdminResource getAdminClient(String pTeneoManagerURL, String pAccessToken, Settings pSettings)
			throws URISyntaxException {
		return new AdminResourceImpl(createWebTarget(pTeneoManagerURL, pAccessToken, pSettings),
				MarkerFactory.getMarker(pTeneoManagerURL));
	}

	/**
	 * Gets the common resource subclient.
	 *
	 * @return Common resource client.
	 * @throws ResourceException Other exceptions from Teneo Manager / this
	 * client call.
	 */
	public CommonResource getCommonClient() throws ResourceException {
		checkRefreshTokens();
		return new CommonResourceImpl(webTarget, marker);
	}

	/**
	 * Create the common resource client from a URL and access token.
	 *
	 * @param pTeneoManagerURL Teneo Manager server URL.
	 * @param pAccessToken Access token.
	 * @return Common resource.
	 * @throws URISyntaxException URL syntax exception.
	 */
	public static CommonResource getCommonClient(String pTeneoManagerURL, String pAccessToken)
			throws URISyntaxException {
		return getCommonClient(pTeneoManagerURL, pAccessToken, null);
	}

	/**
	 * Create the Common resource client from a URL and access token.
	 *
	 * @param pTeneoManagerURL Teneo Manager server URL.
	 * @param pAccessToken Access token.
	 * @param pSettings Settings object to override default values.
	 * @return Common resource.
	 * @throws URISyntaxException URL syntax exception.
	 */
	public static CommonResource getCommonClient(String pTeneoManagerURL, String pAccessToken, Settings pSettings)
			throws URISyntaxException {
		return new CommonResourceImpl(createWebTarget(pTeneoManagerURL, pAccessToken, pSettings),
				MarkerFactory.getMarker(pTeneoManagerURL));
	}

	/**
	 * Gets the inquire resource subclient.
	 *
	 * @return Inquire resource client.
	 * @throws ResourceException Other exceptions from Teneo Manager / this
	 * client call.
	 */
	public InquireResource getInquireClient() throws ResourceException {
		checkRefreshTokens();
		return new InquireResourceImpl(webTarget, marker);
	}

	/**
	 * Create the inquire resource client from a URL and access token.
	 *
	 * @param pTeneoManagerURL Teneo Manager server URL.
	 * @param pAccessToken Access token.
	 * @return Inquire resource.
	 * @throws URISyntaxException URL syntax exception.
	 */
	public static InquireResource getInquireClient(String pTeneoManagerURL, String pAccessToken)
			throws URISyntaxException {
		return getInquireClient(pTeneoManagerURL, pAccessToken, null);
	}

	/**
	 * Create the inquire resource client from a URL and access token.
	 *
	 * @param pTeneoManagerURL Teneo Manager server URL.
	 * @param pAccessToken Access token.
	 * @param pSettings Settings object to override default values.
	 * @return Inquire resource.
	 * @throws URISyntaxException URL syntax exception.
	 */
	public static InquireResource getInquireClient(String pTeneoManagerURL, String pAccessToken, Settings pSettings)
			throws URISyntaxException {
		return new InquireResourceImpl(createWebTarget(pTeneoManagerURL, pAccessToken, pSettings),
				MarkerFactory.getMarker(pTeneoManagerURL));
	}

	/**
	 * Gets the Studio resource subclient.
	 *
	 * @return Studio resource client.
	 * @throws ResourceException Other exceptions from Teneo Manager / this
	 * client call.
	 */
	public StudioResource getStudioClient() throws ResourceException {
		checkRefreshTokens();
		return new StudioResourceImpl(webTarget, marker);
	}

	/**
	 * Create the Studio resource client from a URL and access token.
	 *
	 * @param pTeneoManagerURL Teneo Manager server URL.
	 * @param pAccessToken Access token.
	 * @return Studio resource.
	 * @throws URISyntaxException URL syntax exception.
	 */
	public static StudioResource getStudioClient(String pTeneoManagerURL, String pAccessToken)
			throws URISyntaxException {
		return getStudioClient(pTeneoManagerURL, pAccessToken, null);
	}

	/**
	 * Create the Studio resource client from a URL and access token.
	 *
	 * @param pTeneoManagerURL Teneo Manager server URL.
	 * @param pAccessToken Access token.
	 * @param pSettings Settings object to override default values.
	 * @return Studio resource.
	 * @throws URISyntaxException URL syntax exception.
	 */
	public static StudioResource getStudioClient(String pTeneoManagerURL, String pAccessToken, Settings pSettings)
			throws URISyntaxException {
		return new StudioResourceImpl(createWebTarget(pTeneoManagerURL, pAccessToken, pSettings),
				MarkerFactory.getMarker(pTeneoManagerURL));
	}
	
	/**
	 * Gets the DocumentationResource sub client.
	 *
	 * @return DocumentationResource client.
	 * @throws ResourceException Other exceptions from the Teneo Manager / this
	 * client call.
	 */
	public DocumentationResource getDocumentationClient() throws ResourceException {
		checkRefreshTokens();
		return new DocumentationResourceImpl(webTarget, marker);
	}

	/**
	 * Create the DocumentationResource client from a URL and access token.
	 *
	 * @param pTeneoManagerURL Teneo Manager server URL.
	 * @param pAccessToken Access token.
	 * @return DocumentationResource.
	 * @throws URISyntaxException URL syntax exception.
	 */
	public static DocumentationResource getDocumentationClient(String pTeneoManagerURL, String pAccessToken)
			throws URISyntaxException {
		return getDocumentationClient(pTeneoManagerURL, pAccessToken, null);
	}

	/**
	 * Create the DocumentationResource client from a URL and access token.
	 *
	 * @param pTeneoManagerURL Teneo Manager server URL.
	 * @param pAccessToken Access token.
	 * @param pSettings Settings object to override default values.
	 * @return DocumentationResource.
	 * @throws URISyntaxException URL syntax exception.
	 */
	public static DocumentationResource getDocumentationClient(String pTeneoManagerURL, String pAccessToken,
			Settings pSettings) throws URISyntaxException {
		return new DocumentationResourceImpl(createWebTarget(pTeneoManagerURL, pAccessToken, pSettings),
				MarkerFactory.getMarker(pTeneoManagerURL));
	}

	/**
	 * Revoke the current access token.
	 */
	public synchronized void revokeAccessToken() {
		// The token is read into the form before it is cleared. A timeout of 0 makes the next
		// checkRefreshTokens request a new token for non-API-token clients.
		Form form = new Form().param("token", accessToken);
		accessToken = null;
		accessTokenTimeout = 0L;
		webTarget.path("oauth2").path("revoke").request().post(Entity.entity(form, MediaType.APPLICATION_FORM_URLENCODED)).close();
	}

	/*
	 * Checks the refresh tokens.
	 */
	private synchronized void checkRefreshTokens() throws ResourceException {
		// API-token clients never refresh. Otherwise a refresh happens once the deadline in epoch
		// milliseconds has passed.
		if (apiToken == null && accessTokenTimeout < System.currentTimeMillis()) {
			refreshTokens();
		}
	}

	/*
	 * Refresh tokens.
	 */
	private void refreshTokens(String pUsername, String pPassword) throws ResourceException {
		// An API token is used directly as the access token; no OAuth2 exchange or expiry applies.
		if (apiToken != null) {
			accessToken = apiToken;
			return;
		}

		// A response handed in by getDelegatedLoginClient skips the token request, and its fields
		// are used as if they came from the token endpoint.
		if (response == null) {
			Form form = new Form();
			form.param("client_id", clientId);
			form.param("client_secret", clientSecret);
			// The username/password grant applies only while accessTokenTimeout is still null,
			// that is, on the first call from the constructor. Once expired, the refresh_token
			// grant is used if a refresh token was ever received, otherwise client credentials,
			// even for a client that first logged in as a user.
			if (accessTokenTimeout != null && (accessTokenTimeout < System.currentTimeMillis())) {
				if (refreshToken != null) {
					form.param("grant_type", OAuth2Resource.GrantType.REFRESH_TOKEN.toString());
					form.param("refresh_token", refreshToken);
				} else {
					form.param("grant_type", OAuth2Resource.GrantType.CLIENT_CREDENTIALS.toString());
				}
			} else if (pUsername == null) {
				form.param("grant_type", OAuth2Resource.GrantType.CLIENT_CREDENTIALS.toString());
			} else {
				form.param("grant_type", OAuth2Resource.GrantType.PASSWORD.toString());
				form.param("username", pUsername);
				form.param("password", pPassword);
			}

			// Cleared before the call, so a failed token request leaves no expired token behind.
			accessToken = null;
			try {
				response = webTarget.path("oauth2").path("token")
					.request(MediaType.APPLICATION_JSON)
					.property("com.jalbevo.teneo.manager.RetryFilter.skip", "true")
					.post(Entity.entity(form, MediaType.APPLICATION_FORM_URLENCODED), new GenericType<Map<String, String>>(){});
			} catch (ProcessingException pe) {
				// A ResourceException raised while processing is unwrapped so callers get the
				// declared type; any other cause is logged and the ProcessingException is rethrown
				// unchanged.
				if (pe.getCause() instanceof ResourceException) {
					throw (ResourceException) pe.getCause();
				} else {
					logger.warn("Unexpected exception while refreshing tokens. Expected cause was ResourceException but got: {}", pe.getCause());
					throw pe;
				}
			}
		}

		if (response != null) {
			// expires_in is in seconds and is converted to an absolute millisecond deadline; for
			// example, 3600 at now = 1 000 000 gives 3 601 000 000. A missing or non-numeric value
			// makes Long.parseLong throw NumberFormatException.
			this.accessTokenTimeout = (Long.parseLong(response.get("expires_in")) * 1000) + System.currentTimeMillis();
			accessToken = response.get("access_token");
			// A response without a refresh_token keeps the previous one for later refresh grants.
			if (response.get("refresh_token") != null) {
				refreshToken = response.get("refresh_token");
			}
			// The server may override the retry defaults of 2 attempts and 500 ms; a missing or
			// empty value keeps the current one.
			if (!Objects.toString(response.get("request_retry_count"), "").isEmpty()) {
				requestRetryCount = Integer.parseInt(response.get("request_retry_count"));
			}
			if (!Objects.toString(response.get("request_retry_delay"), "").isEmpty()) {
				requestRetryDelay = Long.parseLong(response.get("request_retry_delay"));
			}
			// Cleared so a delegated response is consumed once and later refreshes make a real
			// token request.
			response = null;
		} else {
			// Reached only when the token endpoint returned no body.
			throw new ResourceException("Problems with Teneo Manager server: DB, LDAP or other service may be down", ManagerError.INTERNAL_SERVER_ERROR);
		}
	}

	/*
	 * Refresh tokens.
	 */
	private void refreshTokens() throws ResourceException {
		refreshTokens(null, null);
	}

	/**
	 * Force the tokens to refresh.
	 *
	 * @throws ResourceException Other exceptions from Teneo Manager / this
	 * client call.
	 */
	public synchronized void forceRefreshTokens() throws ResourceException {
		// An expired deadline makes refreshTokens pick the refresh_token grant, or client
		// credentials when no refresh token is held.
		accessTokenTimeout = 0L;
		refreshTokens();
	}

	/**
	 * Get a valid access token.
	 *
	 * @return A valid access token.
	 * @throws ResourceException Other exceptions from Teneo Manager / this
	 * client call.
	 */
	public synchronized String getAccessToken() throws ResourceException {
		checkRefreshTokens();
		return accessToken;
	}

	/**
	 * Gets the number of times to retry a failed HTTP request to the server.
	 *
	 * @return Request retry count.
	 */
	public int getRequestRetryCount() {
		return requestRetryCount;
	}

	/**
	 * Gets the millisecond delay between attempting retried requests to the
	 * server.
	 *
	 * @return Request retry delay.
	 */
	public long getRequestRetryDelay() {
		return requestRetryDelay;
	}

	/**
	 * Uses this client's authenticated target. The server's plain-text reply must be a well-formed
	 * URL or MalformedURLException is thrown.
	 */
	public URL getStartDelegatedLoginUrl(String pToken) throws MalformedURLException {
		final String url;
		url = webTarget.path("oauth2")
				.path("delegated/start-login-url")
				.queryParam("token", pToken)
				.request(MediaType.TEXT_PLAIN)
				.get(String.class);
		return new URL(url);
	}

	public TeneoManagerClient getDelegatedLoginClient(String pToken)
			throws ResourceException, IncompatibleVersionException, URISyntaxException {
		// Reuses this client's URL, client credentials and settings for the new client.
		return getDelegatedLoginClient(pToken, teneoManagerURL.toString(), clientId, clientSecret, settings);
	}

	public static TeneoManagerClient getDelegatedLoginClient(String pToken, String pTeneoManagerURL, String pClientId,
			String pClientSecret, Settings pSettings)
			throws ResourceException, IncompatibleVersionException, URISyntaxException {
		// The notification is fetched without an access token. Its token fields seed the new
		// client, which then skips its own token request.
		WebTarget webTarget = createWebTarget(pTeneoManagerURL, null, pSettings);
		Map<String, String> response = webTarget.path("oauth2")
			.path("delegated/notification")
			.queryParam("token", pToken)
			.request(MediaType.APPLICATION_JSON)
			.get(new GenericType<Map<String, String>>(){});
		return new TeneoManagerClient(pTeneoManagerURL, pClientId, pClientSecret, pSettings, response, null);
	}

	public static TeneoManagerClient getDelegatedLoginClient(String pToken, String pTeneoManagerURL, String pClientId,
			String pClientSecret)
			throws ResourceException, IncompatibleVersionException, URISyntaxException {
		return getDelegatedLoginClient(pToken, pTeneoManagerURL, pClientId, pClientSecret, null);
	}

	public Properties getStatus() throws IOException {
		Properties properties = new Properties();
		// Each call fetches the status again; the reply is parsed as a properties file.
		String verboseStatus = createRootWebTarget(teneoManagerURL, settings).path("status")
				.queryParam("verbose", true)
				.request()
				.get(String.class);
		properties.load(new StringReader(verboseStatus));
		return properties;
	}

	/**
	 * Allows additional properties (not platform specific) to be added to the {@link Properties} used for monitoring.
	 * @param pProperties   the {@link Properties} to be added to.
	 * @throws IOException if a problem occurs whilst getting the status of the Manager server.
	 */
	public void addPlatformProperties(Properties pProperties) throws IOException {
		// Falls back to "UNKNOWN" when the server reports no Authentication-Type.
		pProperties.put("Authentication-Type", getStatus().getOrDefault("Authentication-Type", "UNKNOWN"));
	}

	public boolean isDelegated() throws IOException {
		// True only for an exact "DELEGATED" value; a missing value gives false.
		return "DELEGATED".equals(getStatus().getProperty("Authentication-Type"));
	}

	/*
	 * Get the server version.
	 */
	private String getServerVersion(boolean pIsUserAccess) throws IOException {
		int retryAttempts = pIsUserAccess ? settings.getAsInt("CLIENT_USER_RETRY_ATTEMPTS", DEFAULT_CLIENT_USER_RETRY_ATTEMPTS)
				: settings.getAsInt("CLIENT_APP_RETRY_ATTEMPTS", DEFAULT_CLIENT_APP_RETRY_ATTEMPTS);
		int retryInterval = pIsUserAccess ? settings.getAsInt("CLIENT_USER_RETRY_INTERVAL", DEFAULT_CLIENT_USER_RETRY_INTERVAL)
				: settings.getAsInt("CLIENT_APP_RETRY_INTERVAL", DEFAULT_CLIENT_APP_RETRY_INTERVAL);
		int remainingManagerClientRetryAttempts = retryAttempts;
		// The status and version endpoints use the root target, outside "rest" and without the
		// authorization, retry or error filters; the builder is reused for every attempt.
		Invocation.Builder versionRequest = createRootWebTarget(teneoManagerURL, settings).path("version").request();
		// A retryAttempts of 0 means retry without limit: remainingManagerClientRetryAttempts then
		// goes negative and only success or an interrupt ends the loop. With the defaults, an
		// app-credential client waits 30 000 ms between attempts forever, while a user client
		// tries 3 times with 1 000 ms between attempts.
		while (retryAttempts == 0 || remainingManagerClientRetryAttempts > 0) {
			remainingManagerClientRetryAttempts--;
			try {
				return versionRequest.get(String.class);
			} catch (Exception ex) {
				// Each failed attempt is logged before deciding whether to retry.
				logger.error("Unable to create TeneoManagerClient: " + ex.getMessage());
				if (retryAttempts != 0 && remainingManagerClientRetryAttempts == 0) {
					// A limited number of attempts was configured (retryAttempts != 0) and all have been used up,
					// so re-throw the exception.
					logger.info("No more TeneoManagerClient creation attempts will be made.");
					throw ex;
				}
				logger.info(String.format("Trying to create TeneoManagerClient in %d ms.", retryInterval));
				try {
					// retryInterval is in milliseconds; an interrupt ends retrying by rethrowing
					// the last request failure.
					Thread.sleep(retryInterval);
				} catch (InterruptedException interrupted) {
					// Interrupted while waiting to retry, re-throw the original exception.
					throw ex;
				}
			}
		}
		// Reached only when the configured attempt count is negative, so the loop never runs; the
		// caller turns null into IncompatibleVersionException.
		return null;
	}
}
