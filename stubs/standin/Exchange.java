package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Stand-in plumbing, not product code: one HTTP request to a stand-in and the means to answer it.
 * The path is relative to the servlet, without a leading slash.
 */
public class Exchange {

    public static final ObjectMapper MAPPER = new ObjectMapper();

    public final HttpServletRequest request;
    public final HttpServletResponse response;
    public final String method;
    public final String path;
    public final String[] segments;
    private byte[] body;

    public Exchange(HttpServletRequest request, HttpServletResponse response) {
        this.request = request;
        this.response = response;
        this.method = request.getMethod();
        String info = request.getPathInfo() == null ? "" : request.getPathInfo();
        this.path = info.replaceAll("^/+|/+$", "");
        this.segments = path.isEmpty() ? new String[0] : path.split("/");
    }

    public String segment(int index) {
        return index < segments.length ? segments[index] : null;
    }

    public String param(String name) {
        return request.getParameter(name);
    }

    public String header(String name) {
        return request.getHeader(name);
    }

    public boolean isMultipart() {
        return request.getContentType() != null && request.getContentType().startsWith("multipart/");
    }

    public byte[] body() throws IOException {
        if (body == null) {
            body = request.getInputStream().readAllBytes();
        }
        return body;
    }

    /** The JSON body, or null when there is none. */
    public JsonNode json() throws IOException {
        byte[] bytes = body();
        return bytes.length == 0 ? null : MAPPER.readTree(bytes);
    }

    /** The parts of a multipart body; the container is set up to parse them. */
    public Collection<Part> parts() throws IOException, ServletException {
        return request.getParts();
    }

    public void json(int status, Object value) throws IOException {
        bytes(status, "application/json", MAPPER.writeValueAsBytes(value));
    }

    public void text(int status, String text) throws IOException {
        bytes(status, "text/plain", text.getBytes(StandardCharsets.UTF_8));
    }

    public void bytes(int status, String contentType, byte[] bytes) throws IOException {
        response.setStatus(status);
        response.setContentType(contentType);
        response.getOutputStream().write(bytes);
    }

    public void empty(int status) {
        response.setStatus(status);
    }
}
