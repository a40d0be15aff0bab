package standin;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in plumbing, not product code: the bearer tokens a stand-in issued, each with the user it
 * stands for. A stand-in pointed at the Manager stand-in also accepts a token that the Manager
 * knows, by asking the Manager's token-info about it.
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
        if (user == null && managerUrl != null && managerKnows(token)) {
            user = "manager";
            users.put(token, user);
        }
        return user;
    }

    /** The token of an "Authorization: Bearer ..." header value, or null. */
    public static String bearer(String header) {
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    private boolean managerKnows(String token) {
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(managerUrl + "/rest/oauth2/token-info"))
                    .header("Authorization", "Bearer " + token).header("Accept", "application/json").GET().build();
            return http.send(request, HttpResponse.BodyHandlers.discarding()).statusCode() / 100 == 2;
        } catch (Exception e) {
            return false;
        }
    }
}
