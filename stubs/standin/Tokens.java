package standin;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Stand-in plumbing, not product code: the bearer tokens a stand-in issued, each with the user it
 * stands for. A stand-in pointed at the Manager stand-in also accepts a token that the Manager
 * knows, by asking the Manager's token-info about it: the token stands for the user it names.
 */
public class Tokens {

    private final Map<String, String> users = new ConcurrentHashMap<>();
    private final HttpClient http = HttpClient.newHttpClient();
    private volatile String managerUrl;

    /** The Manager base URL to ask about tokens this stand-in did not issue; null asks no one. */
    public void setManagerUrl(String managerUrl) {
        this.managerUrl = managerUrl;
    }

    /** Issues a new lowercase UUID token for the user. */
    public String issue(String user) {
        String token = UUID.randomUUID().toString();
        users.put(token, user);
        return token;
    }

    public void revoke(String token) {
        users.remove(token);
    }

    /** The user of a token, or null when the token is unknown here and to the Manager. */
    public String user(String token) {
        if (token == null) {
            return null;
        }
        String user = users.get(token);
        if (user == null && managerUrl != null) {
            user = managerUser(token);
            if (user != null) {
                users.put(token, user);
            }
        }
        return user;
    }

    /** The token of an "Authorization: Bearer ..." header value, or null. */
    public static String bearer(String header) {
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    /**
     * The logon of the user that the Manager's token-info names for the token (a token of a client
     * alone names the client id), or null when the Manager does not know the token.
     */
    private String managerUser(String token) {
        JsonNode info = manager("oauth2/token-info", token);
        return info == null ? null : info.path("userLogon").asText(info.path("clientId").asText());
    }

    /** The user that the Manager's user-info describes for a token it knows, or null. */
    public JsonNode managerUserInfo(String token) {
        return managerUrl == null ? null : manager("common/user-info", token);
    }

    /** The Manager's JSON answer to a GET of a REST path with the token, or null when it refuses. */
    private JsonNode manager(String path, String token) {
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(managerUrl + "/rest/" + path))
                    .header("Authorization", "Bearer " + token).header("Accept", "application/json").GET().build();
            HttpResponse<byte[]> response = http.send(request, HttpResponse.BodyHandlers.ofByteArray());
            return response.statusCode() / 100 == 2 ? Exchange.MAPPER.readTree(response.body()) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
