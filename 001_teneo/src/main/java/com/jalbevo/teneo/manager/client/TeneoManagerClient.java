package com.jalbevo.teneo.manager.client;

import com.jalbevo.teneo.commons.utilities.JerseyUtilities;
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
import com.jalbevo.teneo.manager.api.resources.OAuth2Resource.GrantType;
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
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;

import org.glassfish.jersey.client.ClientProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

/**
 * Client access to Teneo Manager server.
 */
@SuppressWarnings("unused")
public class TeneoManagerClient implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(TeneoManagerClient.class);
	
	private transient Marker marker;
	
	private final String clientId;
	
	private final String clientSecret;
	
	private final URI teneoManagerURL;
	
	/**
	 * Default retry count, replaced by request_retry_count from a token response.
	 */
	private int requestRetryCount = 2;
	
	/**
	 * Default retry delay, replaced by request_retry_delay from a token response.
	 */
	private long requestRetryDelay = 500;
	
	/**
	 * Holds a pre-fetched token response (delegated login) until the first refreshTokens call
	 * consumes it. It is null otherwise.
	 */
	private Map<String, String> response;
	
	private String apiToken;

	private volatile String refreshToken;
	
	/**
	 * Null until the first token is issued. Setting it to 0 makes the next check treat the token
	 * as expired.
	 */
	private volatile Long accessTokenTimeout;
	
	private volatile String accessToken;
	
	private final Settings settings;
	
	private transient WebTarget webTarget; 

	/**
	 * One static Client is shared by every instance and every static accessor. Per-instance
	 * timeouts and filters go on the WebTarget instead.
	 */
	private static final  Client client = JerseyUtilities.createClient();

	private static final boolean DEFAULT_CLIENT_VERSION_CHECK = true;
	
	/**
	 * Connect timeout 10 s; read timeout 300,000 ms, that is 5 minutes.
	 */
	private static final int DEFAULT_CLIENT_CONNECT_TIMEOUT_MS = 10_000;
	
	private static final int DEFAULT_CLIENT_READ_TIMEOUT_MS = 300_000;

	/**
	 * App defaults: 0 attempts means retry forever, 30 s apart.
	 */
	private static final int DEFAULT_CLIENT_APP_RETRY_INTERVAL = 30_000;

	private static final int DEFAULT_CLIENT_APP_RETRY_ATTEMPTS = 0;

	/**
	 * User defaults: 3 attempts, 1 s apart.
	 */
	private static final int DEFAULT_CLIENT_USER_RETRY_INTERVAL = 1_000;

	private static final int DEFAULT_CLIENT_USER_RETRY_ATTEMPTS = 3;

	/**
	 * Access via client_credentials. https protocol is recommended.
	 *
	 * @param pTeneoManagerURL Teneo Manager URL
	 * @param pClientId OAuth2 client id
	 * @param pClientSecret OAuth2 client secret
	 * 
	 * @throws IncompatibleVersionException e
	 * @throws ResourceException e
	 * @throws URISyntaxException e
	 */
	public TeneoManagerClient(String pTeneoManagerURL, String pClientId, String pClientSecret) 
			throws IncompatibleVersionException, ResourceException, URISyntaxException {
		this(pTeneoManagerURL, pClientId, pClientSecret, null);
	}
	
	/** 
	 * Access via client_credentials. https protocol is recommended.
	 * 
	 * @param pTeneoManagerURL Teneo Manager URL
	 * @param pClientId OAuth2 client id used by Teneo Manager Client
	 * @param pClientSecret OAuth2 client secret used by Teneo Manager Client
	 * @param pSettings settings
	 * 
	 * @throws IncompatibleVersionException e
	 * @throws ResourceException e
	 * @throws URISyntaxException e
	 */
	public TeneoManagerClient(String pTeneoManagerURL, String pClientId, String pClientSecret, Settings pSettings) 
			throws IncompatibleVersionException, ResourceException, URISyntaxException {
		this(pTeneoManagerURL, pClientId, pClientSecret, pSettings, null, null);
	}
	
	/**
	 * Access as user login (with username and password). https protocol is recommended.
	 * @param pTeneoManagerURL Teneo Manager URL
	 * @param pClientId OAuth2 client id
	 * @param pClientSecret OAuth2 client secret
	 * @param pUsername user name
	 * @param pPassword user password
	 * 
	 * @throws IncompatibleVersionException e
	 * @throws ResourceException e
	 * @throws URISyntaxException e
	 */
	public TeneoManagerClient(String pTeneoManagerURL, String pClientId, String pClientSecret, String pUsername, String pPassword) 
			throws IncompatibleVersionException, ResourceException, URISyntaxException {
		this(pTeneoManagerURL, pClientId, pClientSecret, pUsername, pPassword, null);
	}
	
	/**
	 * Access as user login (with username and password). https protocol is recommended.
	 * 
	 * @param pTeneoManagerURL Teneo Manager URL
	 * @param pClientId OAuth2 client id used by Teneo Manager Client 
	 * @param pClientSecret OAuth2 client secret used by Teneo Manager Client
	 * @param pUsername user name
	 * @param pPassword user password
	 * @param pSettings settings
	 * 
	 * @throws URISyntaxException e
	 * @throws ResourceException e
	 * @throws IncompatibleVersionException e
	 */
	public TeneoManagerClient(String pTeneoManagerURL, String pClientId, String pClientSecret, String pUsername, String pPassword, Settings pSettings) 
			throws URISyntaxException, ResourceException, IncompatibleVersionException {
		// The URL is parsed and settings defaulted before validation. No network call happens
		// until initialize.
		this(pSettings, pTeneoManagerURL, pClientId, pClientSecret);
		
		// Objects.toString turns null into "", so a null and an empty username are both rejected.
		// The password may be empty but not null.
		if (Objects.toString(pUsername, "").isEmpty()) {
			throw new ResourceException("Username cannot be null or empty string", ManagerError.invalid_grant);
		}
		
		if (pPassword == null) {
			throw new ResourceException("Password cannot be null", ManagerError.invalid_grant);
		}
		
		initialize(pUsername, pPassword);
	}

	/**
	 * Access via api_token. https protocol is recommended.
	 *
	 * @param pTeneoManagerURL Teneo Manager URL
	 * @param pApiToken api token
	 * 
	 * @throws IncompatibleVersionException e
	 * @throws ResourceException e
	 * @throws URISyntaxException e
	 */
	public TeneoManagerClient(String pTeneoManagerURL, String pApiToken)
			throws IncompatibleVersionException, ResourceException, URISyntaxException {
		this(pTeneoManagerURL, pApiToken, (Settings) null);
	}

	/**
	 * Access via api_token. https protocol is recommended.
	 * 
	 * @param pTeneoManagerURL Teneo Manager URL
	 * @param pApiToken api token
	 * @param pSettings settings
	 * 
	 * @throws IncompatibleVersionException e
	 * @throws ResourceException e
	 * @throws URISyntaxException e
	 */
	public TeneoManagerClient(String pTeneoManagerURL, String pApiToken, Settings pSettings) 
			throws IncompatibleVersionException, ResourceException, URISyntaxException {
		this(pTeneoManagerURL, null, null, pSettings, null, pApiToken);
	}

	/**
	 * Shared by the client-credentials, api-token and delegated paths. initialize gets no
	 * username, so these always use the app retry policy.
	 */
	private TeneoManagerClient(String pTeneoManagerURL, String pClientId, String pClientSecret, Settings pSettings, Map<String, String> pResponse, String pApiToken) 
			throws IncompatibleVersionException, ResourceException, URISyntaxException {
		this(pSettings, pTeneoManagerURL, pClientId, pClientSecret);
		
		this.apiToken = pApiToken;
		this.response = pResponse;
		
		initialize(null, null);
	}
	
	private TeneoManagerClient(Settings pSettings, String pTeneoManagerURL, String pClientId, String pClientSecret) throws URISyntaxException {
		// Null settings become an empty Settings, so every lookup falls back to its DEFAULT_
		// constant.
		this.settings = pSettings != null ? pSettings : Settings.builder().build();
		
		this.teneoManagerURL = new URI(pTeneoManagerURL);
		this.clientId = pClientId;
		this.clientSecret = pClientSecret;
	}
	
	private void initialize(String pUsername, String pPassword) throws ResourceException, IncompatibleVersionException {
		// Log lines are tagged with the server URL so output from several clients can be told
		// apart.
		marker = MarkerFactory.getMarker(teneoManagerURL.toString());
		
		logger.debug(marker, "Initializing TeneoManagerClient...");
		
		// The supplier reads the accessToken field on each use, so one WebTarget keeps sending the
		// latest token after refreshes. Passing this lets RetryFilter use this client.
		webTarget = createWebTarget(teneoManagerURL, () -> accessToken, settings, this);
		
		Version version = new Version(getClass());
		
		logger.debug(marker, "Checking Teneo Manager Server...");
		
		String clientVersion = version.getBuildVersion();
		String serverVersion;
		try {
			// Only the username/password constructors count as user access and get the short retry
			// policy (3 tries, 1 s apart). Client credentials, api token and delegated clients use
			// the app policy.
			serverVersion = getServerVersion(pUsername != null);
			if (serverVersion == null) 
				throw new IncompatibleVersionException("Could not determine server version");
		} catch (IOException pIoException) {
			throw new IncompatibleVersionException("Could not determine server version");
		}
		
		// The check is on by default and needs the exact same build version string on both sides.
		// Setting CLIENT_VERSION_CHECK to false skips only the comparison; a server version must
		// still be obtained.
		if (settings.getAsBoolean("CLIENT_VERSION_CHECK", DEFAULT_CLIENT_VERSION_CHECK) && !serverVersion.equals(clientVersion)) {
			logger.debug(marker, "Could not connect to the server. Versions do not match. Client version: {}, Server version: {}", clientVersion, serverVersion);
			throw new IncompatibleVersionException(String.format("Incompatible version found!, Client version: %s, Server version: %s", clientVersion, serverVersion));
		}
		
		// Tokens are requested only after the version check passes, so credentials are never
		// posted to a server whose version was rejected.
		refreshTokens(pUsername, pPassword);
		
		logger.debug(marker, "Teneo Manager Client version: {} buildCommit: {} buildTimestamp: {} Connected to Teneo Manager Server version {}", clientVersion,version.getBuildCommit(), version.getBuildTimestamp(), serverVersion);
	}

	private void readObject(ObjectInputStream pObjectInputStream) throws IOException, ClassNotFoundException {
		pObjectInputStream.defaultReadObject();
		
		// marker and webTarget are transient and rebuilt here. The tokens and timeout come back
		// from the stream, and the server is not contacted.
		marker = MarkerFactory.getMarker(teneoManagerURL.toString());

		webTarget = createWebTarget(teneoManagerURL, () -> accessToken, settings, this);
	}

	private static WebTarget createRootWebTarget(URI pTeneoManagerURL, Settings pSettings) {
		return client.target(pTeneoManagerURL)
				.property(ClientProperties.CONNECT_TIMEOUT, pSettings.getAsInt("CLIENT_CONNECT_TIMEOUT_MS", DEFAULT_CLIENT_CONNECT_TIMEOUT_MS)) 
				.property(ClientProperties.READ_TIMEOUT, pSettings.getAsInt("CLIENT_READ_TIMEOUT_MS", DEFAULT_CLIENT_READ_TIMEOUT_MS));

	}
	
	private static WebTarget createWebTarget(URI teneoManagerURL, Supplier<String> accessTokenSupplier, Settings settings, TeneoManagerClient teneoManagerClient) {
		// All API resources live under the rest path. Status and version use the root target
		// instead.
		WebTarget target = createRootWebTarget(teneoManagerURL, settings)
				.path("rest");
		
		target.register(new ResourceExceptionFilter(ManagerError.class, ManagerErrorInfo.class));
		
		if (accessTokenSupplier != null) {
			target.register(new AuthorizationFilter(accessTokenSupplier));
		}
		
		// Only instance clients get a RetryFilter. Static accessors pass null here.
		if (teneoManagerClient != null) {
			target.register(new RetryFilter(teneoManagerClient));
		}
		
		return target;
	}
	
	/**
	 * Static accessors get a fixed token, no RetryFilter and no refresh. The caller must keep the
	 * token valid.
	 */
	private static WebTarget createWebTarget(String pTeneoManagerURL, String pAccessToken, Settings pSettings) throws URISyntaxException {
		Settings settings = pSettings != null ? pSettings : Settings.builder().build();
		
		return createWebTarget(new URI(pTeneoManagerURL), () -> pAccessToken, settings, null);
	}

	/**
	 * Returns OAuth2 client resource
	 * @return OAuth2 client resource
	 * @throws ResourceException e 
	 */
	public OAuth2Resource getOAuth2Client() throws ResourceException {
		// Token expiry is checked only in these getters, getAccessToken and forceRefreshTokens,
		// not per request. A resource kept past expiry uses the stale token until one of them is
		// called again.
		checkRefreshTokens();
		return new OAuth2ResourceImpl(webTarget, marker);
	}
	
	/**
	 * Returns OAuth2 client for already acquired access token.
	 * 
	 * @param pTeneoManagerURL Teneo Manager URL
	 * @param pAccessToken access token
	 * 
	 * @return OAuth2 client
	 * 
	 * @throws URISyntaxException If URI creation for given pTeneoManagerURL fails
	 */
	public static OAuth2Resource getOAuth2Client(String pTeneoManagerURL, String pAccessToken) throws URISyntaxException {
		return getOAuth2Client(pTeneoManagerURL, pAccessToken, null);
	}

	/**
	 * Returns OAuth2 client for already acquired access token.
	 * 
	 * @param pTeneoManagerURL Teneo Manager URL
	 * @param pAccessToken access token
	 * @param pSettings settings
	 * 
	 * @return OAuth2 client
	 * 
	 * @throws URISyntaxException If URI creation for given pTeneoManagerURL fails
	 */
	public static OAuth2Resource getOAuth2Client(String pTeneoManagerURL, String pAccessToken, Settings pSettings) throws URISyntaxException {
		return new OAuth2ResourceImpl(createWebTarget(pTeneoManagerURL, pAccessToken, pSettings), MarkerFactory.getMarker(pTeneoManagerURL));
	}
	
	/**
	 * Returns Admin client resource.
	 * @return Admin client resource.
	 * @throws ResourceException e 
	 */
	public AdminResource getAdminClient() throws ResourceException {
		checkRefreshTokens();
		return new AdminResourceImpl(webTarget, marker);
	}

	/**
	 * Returns Admin client resource.
	 * @param pTeneoManagerURL Teneo Manager URL
	 * @param pAccessToken access token
	 * @return Admin client resource.
	 * @throws URISyntaxException If URI creation for given pTeneoManagerURL fails
	 */
	public static AdminResource getAdminClient(String pTeneoManagerURL, String pAccessToken) throws URISyntaxException {
		return getAdminClient(pTeneoManagerURL, pAccessToken, null);
	}

	/**
	 * Returns Admin client resource.
	 * @param pTeneoManagerURL Teneo Manager URL
	 * @param pAccessToken access token
	 * @param pSettings settings
	 * @return Admin client resource.
	 * @throws URISyntaxException If URI creation for given pTeneoManagerURL fails
	 */
	public static AdminResource getAdminClient(String pTeneoManagerURL, String pAccessToken, Settings pSettings) throws URISyntaxException {
		return new AdminResourceImpl(createWebTarget(pTeneoManagerURL, pAccessToken, pSettings), MarkerFactory.getMarker(pTeneoManagerURL));
	}
	
	/**
	 * Returns Common client resource.
	 * @return Common client resource.
	 * @throws ResourceException e 
	 */
	public CommonResource getCommonClient() throws ResourceException {
		checkRefreshTokens();
		return new CommonResourceImpl(webTarget, marker);
	}

	/**
	 * Returns Common client resource.
	 * @param pTeneoManagerURL Teneo Manager URL
	 * @param pAccessToken access token
	 * @return Common client resource.
	 * @throws URISyntaxException If URI creation for given pTeneoManagerURL fails
	 */
	public static CommonResource getCommonClient(String pTeneoManagerURL, String pAccessToken) throws URISyntaxException {
		return getCommonClient(pTeneoManagerURL, pAccessToken, null);
	}
	
	/**
	 * Returns Common client resource.
	 * @param pTeneoManagerURL Teneo Manager URL
	 * @param pAccessToken access token
	 * @param pSettings settings
	 * @return Common client resource.
	 * @throws URISyntaxException If URI creation for given pTeneoManagerURL fails
	 */
	public static CommonResource getCommonClient(String pTeneoManagerURL, String pAccessToken, Settings pSettings) throws URISyntaxException {
		return new CommonResourceImpl(createWebTarget(pTeneoManagerURL, pAccessToken, pSettings), MarkerFactory.getMarker(pTeneoManagerURL));
	}
	
	/**
	 * Returns Inquire client resource.
	 * @return Inquire client resource.
	 * @throws ResourceException e 
	 */
	public InquireResource getInquireClient() throws ResourceException {
		checkRefreshTokens();
		
		return new InquireResourceImpl(webTarget, marker);
	}

	/**
	 * Returns Inquire client resource.
	 * @param pTeneoManagerURL Teneo Manager URL
	 * @param pAccessToken access token
	 * @return Inquire client resource.
	 * @throws URISyntaxException If URI creation for given pTeneoManagerURL fails
	 */
	public static InquireResource getInquireClient(String pTeneoManagerURL, String pAccessToken) throws URISyntaxException {
		return getInquireClient(pTeneoManagerURL, pAccessToken, null);
	}

	/**
	 * Returns Inquire client resource.
	 * @param pTeneoManagerURL Teneo Manager URL
	 * @param pAccessToken access token
	 * @param pSettings settings
	 * @return Inquire client resource.
	 * @throws URISyntaxException If URI creation for given pTeneoManagerURL fails
	 */
	public static InquireResource getInquireClient(String pTeneoManagerURL, String pAccessToken, Settings pSettings) throws URISyntaxException {
		return new InquireResourceImpl(createWebTarget(pTeneoManagerURL, pAccessToken, pSettings), MarkerFactory.getMarker(pTeneoManagerURL));
	}
	
	/**
	 * Returns Studio client resource.
	 * @return Studio client resource.
	 * @throws ResourceException e 
	 */
	public StudioResource getStudioClient() throws ResourceException {
		checkRefreshTokens();
		return new StudioResourceImpl(webTarget, marker);
	}

	/**
	 * Returns Studio client resource.
	 * @param pTeneoManagerURL Teneo Manager URL
	 * @param pAccessToken access token
	 * @return Studio client resource
	 * @throws URISyntaxException If URI creation for given pTeneoManagerURL fails
	 */
	public static StudioResource getStudioClient(String pTeneoManagerURL, String pAccessToken) throws URISyntaxException {
		return getStudioClient(pTeneoManagerURL, pAccessToken, null);
	}

	/**
	 * Returns Studio client resource.
	 * @param pTeneoManagerURL Teneo Manager URL
	 * @param pAccessToken access token
	 * @param pSettings settings
	 * @return Studio client resource
	 * @throws URISyntaxException If URI creation for given pTeneoManagerURL fails
	 */
	public static StudioResource getStudioClient(String pTeneoManagerURL, String pAccessToken, Settings pSettings) throws URISyntaxException {
		return new StudioResourceImpl(createWebTarget(pTeneoManagerURL, pAccessToken, pSettings), MarkerFactory.getMarker( pTeneoManagerURL));
	}
	
	/**
	 * Returns Documentation client resource.
	 * @return Documentation client resource.
	 * @throws ResourceException e 
	 */
	public DocumentationResource getDocumentationClient() throws ResourceException {
		checkRefreshTokens();
		return new DocumentationResourceImpl(webTarget, marker);
	}

	/**
	 * Returns Documentation client resource.
	 * @param pTeneoManagerURL Teneo Manager URL
	 * @param pAccessToken access token
	 * @return Documentation client resource
	 * @throws URISyntaxException If URI creation for given pTeneoManagerURL fails
	 */
	public static DocumentationResource getDocumentationClient(String pTeneoManagerURL, String pAccessToken) throws URISyntaxException {
		return getDocumentationClient(pTeneoManagerURL, pAccessToken, null);
	}
	
	/**
	 * Returns Documentation client resource.
	 * @param pTeneoManagerURL Teneo Manager URL
	 * @param pAccessToken access token
	 * @param pSettings settings
	 * @return Documentation client resource
	 * @throws URISyntaxException If URI creation for given pTeneoManagerURL fails
	 */
	public static DocumentationResource getDocumentationClient(String pTeneoManagerURL, String pAccessToken, Settings pSettings) throws URISyntaxException {
		return new DocumentationResourceImpl(createWebTarget(pTeneoManagerURL, pAccessToken, pSettings), MarkerFactory.getMarker(pTeneoManagerURL));
	}
		
	/**
	 * Revokes the current access token.
	 */
	public synchronized void revokeAccessToken() {
		// The form reads accessToken, so it must be built before the field is cleared.
		Form form = new Form()
			.param("token", accessToken);
		
		accessToken = null;
		// A zero timeout makes the next checkRefreshTokens fetch a new token. The revoke call
		// below then runs with accessToken already null.
		accessTokenTimeout = (long) 0;
		
		webTarget.path("oauth2")
			.path("revoke")
			.request()
			.post(Entity.entity(form, MediaType.APPLICATION_FORM_URLENCODED)).close();

	}

	private synchronized void checkRefreshTokens() throws ResourceException {
		// In api token mode accessTokenTimeout stays null. The apiToken test must come first, or
		// unboxing the timeout would throw a NullPointerException.
		if (apiToken == null && accessTokenTimeout < System.currentTimeMillis()) {
			refreshTokens();
		}
	}
	
	private void refreshTokens(String pUsername, String pPassword) throws ResourceException {
    	// An api token is used as the access token as it is. It has no expiry and is never
    	// refreshed.
    	if (apiToken != null) {
    		accessToken = apiToken;
    		return;
    	}

		// A non-null response here is the token map passed in by getDelegatedLoginClient. It is
		// consumed as if it came from the token endpoint, and no request is made.
		if (response == null) {
			Form form = new Form();
			form.param("client_id", clientId);
			form.param("client_secret", clientSecret);

			// A null timeout means no token has been issued yet, so the initial grant is used:
			// password if a username was given, otherwise client_credentials. After expiry, or
			// after the timeout is forced to 0, the refresh_token grant is used when one is held.
			// Without one it falls back to client_credentials, even for a client that first logged
			// in with a password.
			if (accessTokenTimeout != null && accessTokenTimeout < System.currentTimeMillis()) {
				if (refreshToken != null) {
					form.param("grant_type", GrantType.REFRESH_TOKEN.toString());
					form.param("refresh_token", refreshToken);
				} else {
					form.param("grant_type", GrantType.CLIENT_CREDENTIALS.toString());
				}
			} else {
				if (pUsername == null) {
					form.param("grant_type", GrantType.CLIENT_CREDENTIALS.toString());
				} else {
					form.param("grant_type", GrantType.PASSWORD.toString());
					form.param("username", pUsername);
					form.param("password", pPassword);
				}
			}

			// If the token request below fails, accessToken stays null rather than keeping the
			// expired value.
			accessToken = null;

			try {
				response = webTarget.path("oauth2").path("token").request(MediaType.APPLICATION_JSON)
						.property("com.jalbevo.teneo.manager.RetryFilter.skip", "true")
						.post(Entity.entity(form, MediaType.APPLICATION_FORM_URLENCODED), new GenericType<Map<String, String>>() {
								});
			} catch (ProcessingException pe) {
				// A ResourceException raised while the response is processed arrives as the cause
				// of a ProcessingException. It is unwrapped so callers see the declared exception
				// type. Any other cause is logged and the ProcessingException is rethrown as is.
				if (pe.getCause() instanceof ResourceException) {
					throw (ResourceException) pe.getCause();
				} else {
					logger.warn("Unexpected exception while refreshing tokens. Expected cause was ResourceException but got: {}", pe.getCause());
					throw pe;
				}
			}
		}
		
		if (response == null) {
			throw new ResourceException("Problems with Teneo Manager server: DB, LDAP or other service may be down", ManagerError.INTERNAL_SERVER_ERROR);
		}
		
		// expires_in is in seconds. For example, "3600" sets the timeout to now + 3,600,000 ms. A
		// missing or non-numeric value makes Long.parseLong throw a NumberFormatException.
		accessTokenTimeout = 1000 * Long.parseLong(response.get("expires_in")) + System.currentTimeMillis();
		accessToken = response.get("access_token");
		
		// A response without a refresh_token keeps the one already held, so later refreshes can
		// still use it.
		if (response.get("refresh_token") != null) {
			refreshToken = response.get("refresh_token");
		}
		// The server may override the retry count and delay. A missing or empty value keeps the
		// current one (2 and 500 at first).
		if (!Objects.toString(response.get("request_retry_count"), "").isEmpty()) {
			requestRetryCount = Integer.parseInt(response.get("request_retry_count"));
		}
		if (!Objects.toString(response.get("request_retry_delay"), "").isEmpty()) {
			requestRetryDelay = Long.parseLong(response.get("request_retry_delay"));
		}

		// Cleared so the next refresh posts a new token request instead of reusing this map.
		response = null;
	}
	
	private void refreshTokens() throws ResourceException {
		refreshTokens(null, null);
	}
	
	/**
	 * Forces refresh of tokens. This method touches the TeneoManagerServer to get fresh tokens also for underlying resources.
	 * 
	 * @throws ResourceException e 
	 */
	public synchronized void forceRefreshTokens() throws ResourceException {
		// Forcing the timeout to 0 sends refreshTokens down the expired branch (refresh_token or
		// client_credentials). In api token mode it only reassigns the api token.
		accessTokenTimeout = (long) 0;

		refreshTokens();
	}

	/**
	 * @return Returns access token for this user client.
	 * @throws ResourceException e 
	 */
	public synchronized String getAccessToken() throws ResourceException {
		checkRefreshTokens();
		
		return accessToken;
	}

	/**
	 * Get the value of the Retry count from Token request response
	 * Default value 2
	 * @return Retry Count value from Token request response
	 */
	public int getRequestRetryCount() {
		return requestRetryCount;
	}

	/**
	 * Get the value of the Retry Delay from Token request response
	 * Default Value 500
	 * @return delay value from Token request response
	 */
	public long getRequestRetryDelay() {
		return requestRetryDelay;
	}
	
	/**
	 * Creates Start-login URL for the given token. Typically user 
	 * starts the login with it's browser.
	 * 
	 * @param pToken token
	 * @return start login URL
	 * @throws MalformedURLException e
	 */
	public URL getStartDelegatedLoginUrl(String pToken) throws MalformedURLException {
		// The plain-text body is parsed as a URL. A non-URL body throws MalformedURLException.
		return new URL(webTarget.path("oauth2").path("delegated/start-login-url")
				.queryParam("token", pToken)
				.request(MediaType.TEXT_PLAIN)
				.get(String.class));
	}
	
	/**
	 * Overload of getDelegatedLoginClient(String, String, String, String, Settings) using
	 * the URL, client credentials and settings of this client.
	 * @param pToken token
	 * @return new TeneoManagerClient configured with delegated login
	 * 
	 * @throws ResourceException e
	 * @throws IncompatibleVersionException e
	 * @throws URISyntaxException e
	 */
	public TeneoManagerClient getDelegatedLoginClient(String pToken)
			throws ResourceException, IncompatibleVersionException, URISyntaxException {
		
		// Reuses this client's URL, credentials and settings for the delegated client.
		return getDelegatedLoginClient(pToken, teneoManagerURL.toString(), clientId, clientSecret, settings);
	}
	
	/**
	 * Based on given token creates notification and builds new TeneoManagerClient configured
	 * to access with tokens issued by this notification.
	 * 
	 * @param pToken token
	 * @param pTeneoManagerURL teneo manager URL
	 * @param pClientId client id
	 * @param pClientSecret client secret
	 * @param pSettings settings
	 * 
	 * @return new TeneoManagerClient configured with delegated login
	 * 
	 * @throws ResourceException e
	 * @throws IncompatibleVersionException e
	 * @throws URISyntaxException e 
	 */
	@SuppressWarnings("unchecked")
	public static TeneoManagerClient getDelegatedLoginClient(String pToken, String pTeneoManagerURL, String pClientId, String pClientSecret, Settings pSettings)
			throws ResourceException, IncompatibleVersionException, URISyntaxException {
		//this creates client for the Notifications from oauth2 endpoint
		WebTarget webTarget = createWebTarget(pTeneoManagerURL, null, pSettings);
		
		// The notification map is passed to the new client as its token response. It must carry
		// expires_in and access_token, or creating the client fails.
		Map<String, String> responseMap = webTarget.path("oauth2").path("delegated/notification")
				.queryParam("token", pToken)
				.request(MediaType.APPLICATION_JSON)
				.get(new GenericType<Map<String, String>>() {});

		return new TeneoManagerClient(pTeneoManagerURL, pClientId, pClientSecret, pSettings, responseMap, null);
	}
	
	/**
	 * Based on given token creates notification and builds new TeneoManagerClient configured
	 * to access with tokens issued by this notification.
	 * 
	 * @param pToken token
	 * @param pTeneoManagerURL teneo manager URL
	 * @param pClientId client id
	 * @param pClientSecret client secret
	 * 
	 * @return new TeneoManagerClient configured with delegated login
	 * 
	 * @throws ResourceException e
	 * @throws IncompatibleVersionException e
	 * @throws URISyntaxException e 
	 */
	public static TeneoManagerClient getDelegatedLoginClient(String pToken, String pTeneoManagerURL, String pClientId, String pClientSecret)
			throws ResourceException, IncompatibleVersionException, URISyntaxException {
		return getDelegatedLoginClient(pToken, pTeneoManagerURL, pClientId, pClientSecret, null);
	}
	
	/**
	 * Returns verbose status info of the TeneoManagerServer.
	 * 
	 * @return verbose status info of the TeneoManagerServer.
	 * @throws IOException on I/O error
	 */
	public Properties getStatus() throws IOException {
		Properties properties = new Properties();
				
		// The root target has no rest path and no authorization, error or retry filters. Status
		// can therefore be read without a token.
		String verboseStatus = createRootWebTarget(teneoManagerURL, settings).path("status")
				.queryParam("verbose", true)
				.request()
				.get(String.class);
		
		properties.load(new StringReader(verboseStatus));
		
		return properties;
	}

	/**
	 * Adds the Teneo Manager Server authentication type to a given {@link Properties}.
	 * @param pProperties properties to which the authentication type will be added.
	 * @throws IOException on I/O error
	 */
	public void addPlatformProperties(Properties pProperties) throws IOException {
		// Stored as "UNKNOWN" when the server reports no authentication type.
		pProperties.put("Authentication-Type", getStatus().getOrDefault("Authentication-Type", "UNKNOWN"));
	}
	
	/**
	 * @return <code>true</code> if teneo manager uses delegated authentication 
	 * @throws IOException on I/O error
	 */
	public boolean isDelegated() throws IOException {
		// Case-sensitive match; a missing property gives false.
		return "DELEGATED".equals(getStatus().getProperty("Authentication-Type"));
	}
	
	private String getServerVersion(boolean pIsUserAccess) throws IOException {
		
		// Gather retry settings
		int retryAttempts = pIsUserAccess
								? settings.getAsInt("CLIENT_USER_RETRY_ATTEMPTS", DEFAULT_CLIENT_USER_RETRY_ATTEMPTS)
								: settings.getAsInt("CLIENT_APP_RETRY_ATTEMPTS", DEFAULT_CLIENT_APP_RETRY_ATTEMPTS);
		
		int retryInterval = pIsUserAccess
								? settings.getAsInt("CLIENT_USER_RETRY_INTERVAL", DEFAULT_CLIENT_USER_RETRY_INTERVAL)
								: settings.getAsInt("CLIENT_APP_RETRY_INTERVAL", DEFAULT_CLIENT_APP_RETRY_INTERVAL);
		
		// Gather remaining number of retries
		int remainingManagerClientRetryAttempts = retryAttempts;
		
		// Attempt to get the server version
		Invocation.Builder versionRequest = createRootWebTarget(teneoManagerURL, settings)
				.path("version")
				.request();
		
		// With retryAttempts at 0 this loop never ends on its own. It keeps retrying every
		// retryInterval ms until the version call succeeds or the sleep is interrupted. That is
		// the default for app access (0 attempts, 30 s apart). Otherwise the counter drops before
		// each try, so 3 attempts at 1000 ms means tries at about 0, 1 and 2 s, then the last
		// error is thrown.
		while(retryAttempts == 0 || remainingManagerClientRetryAttempts > 0) {
			remainingManagerClientRetryAttempts--;
			
			try {
				return versionRequest.get(String.class);
			} catch (Exception ex) {
				// Logged at error level on every failed attempt, including ones that will be
				// retried.
				logger.error("Unable to create TeneoManagerClient: " + ex.getMessage());
				
				if (retryAttempts == 0 || remainingManagerClientRetryAttempts > 0) {
					logger.info(String.format("Trying to create TeneoManagerClient in %d ms.", retryInterval));
					
					try {
						Thread.sleep(retryInterval);
					} catch (InterruptedException interruptedEx) {
						// An interrupted wait ends the retries by rethrowing the request failure,
						// not the InterruptedException. The request only throws unchecked
						// exceptions, so this rethrow fits the IOException-only signature.
						throw ex;
					}
				} else {
					logger.info("No more TeneoManagerClient creation attempts will be made.");
					
					throw ex;
				}
			}
		}
		
		// Reached only when retryAttempts is negative, because then the loop body never runs. The
		// caller turns the null into an IncompatibleVersionException.
		return null;
	}

}
