package standin;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in plumbing, not product code: the base of the stand-ins' REST servlets. A subclass
 * answers its special calls and hands the rest to {@link #crud}, the generic store.
 */
public abstract class JsonServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    protected final transient JsonStore store = new JsonStore();

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Exchange exchange = new Exchange(request, response);
        try {
            handle(exchange);
        } catch (Exception e) {
            log("stand-in failed on " + exchange.method + " " + exchange.path, e);
            if (!response.isCommitted()) {
                error(exchange, 500, e.toString());
            }
        }
    }

    protected abstract void handle(Exchange exchange) throws Exception;

    /** Answers an error in the form the servers' clients parse. */
    protected abstract void error(Exchange exchange, int status, String message) throws IOException;

    /**
     * Generic CRUD on the store under the given path. GET answers the document, else the
     * collection below the path (404 when the path ends in an id and nothing is there). POST to a
     * collection adds the object under its id field, assigning one; POST to a path that ends in
     * an id, like PUT, stores the body there. Each echoes the stored document. DELETE removes the
     * path and what lies below it.
     */
    protected void crud(Exchange exchange, String path, String idField) throws IOException {
        String last = path.substring(path.lastIndexOf('/') + 1);
        switch (exchange.method) {
            case "GET": {
                JsonNode document = store.get(path);
                List<JsonNode> children = store.children(path);
                if (document != null) {
                    exchange.json(200, document);
                } else if (children.isEmpty() && JsonStore.isId(last)) {
                    error(exchange, 404, "Not found: " + path);
                } else {
                    exchange.json(200, children);
                }
                break;
            }
            case "POST":
            case "PUT": {
                JsonNode body = exchange.json();
                if (exchange.method.equals("POST") && !JsonStore.isId(last) && body instanceof ObjectNode) {
                    exchange.json(200, store.create(path, (ObjectNode) body, idField));
                } else {
                    exchange.json(200, store.put(path, body == null ? Exchange.MAPPER.nullNode() : body));
                }
                break;
            }
            case "DELETE":
                if (store.remove(path)) {
                    exchange.empty(204);
                } else {
                    error(exchange, 404, "Not found: " + path);
                }
                break;
            default:
                error(exchange, 400, "Unsupported method " + exchange.method);
        }
    }
}
