/*
 * Builds an OpenAPI model through swagger's JAX-RS context builder with AppReader as the reader
 * class, then checks that the customize hook ran and what the paths, tags and response contents
 * look like afterwards. AppReader hands its parent the name of the package where SampleResource
 * supplies the two paths.
 */
package com.jalbevo.teneo.commons.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import io.swagger.v3.jaxrs2.integration.JaxrsOpenApiContextBuilder;
import io.swagger.v3.oas.integration.SwaggerConfiguration;
import io.swagger.v3.oas.models.OpenAPI;
import io.swagger.v3.oas.models.tags.Tag;

/** The custom OpenAPI reader, run by swagger's context builder as a web application configures it. */
class OpenAPIReaderTest {

    /** The application's reader, as a web application would write it. */
    public static class AppReader extends AbstractCustomOpenAPIReader {
        /**
         * Static so the test can reach the model customize received, because the builder, not the
         * test, creates the reader instance.
         */
        static OpenAPI customized;

        public AppReader() {
            super("com.jalbevo.teneo.commons.utilities.openapi");
        }

        @Override
        public void customize(OpenAPI openAPI) {
            customized = openAPI;
            openAPI.addTagsItem(new Tag().name("Custom"));
        }
    }

    @Test
    void readsSortsAndCleansTheModel() throws Exception {
        // The reader is named by class name, so the builder creates it reflectively; that needs
        // AppReader public with a public no-argument constructor.
        SwaggerConfiguration config = new SwaggerConfiguration().readerClass(AppReader.class.getName());
        OpenAPI openAPI = new JaxrsOpenApiContextBuilder<>().ctxId("app").openApiConfiguration(config)
                .buildContext(true).read();

        assertNotNull(AppReader.customized);
        assertEquals(List.of("/alpha", "/beta"), List.copyOf(openAPI.getPaths().keySet()));
        List<String> tags = openAPI.getTags().stream().map(Tag::getName).collect(Collectors.toList());
        // The expected order is case-sensitive: Alpha and Custom sort ahead of the lowercase beta
        // and zeta.
        assertEquals(List.of("Alpha", "Custom", "beta", "zeta"), tags);
        assertTrue(openAPI.getPaths().get("/beta").getGet().getResponses().get("204").getContent().isEmpty());
        assertNotNull(openAPI.getPaths().get("/alpha").getGet().getResponses().get("200").getContent().get("application/json"));
    }
}
