package com.jalbevo.teneo.commons.utilities;

import com.google.common.base.Strings;

import io.swagger.v3.jaxrs2.integration.JaxrsOpenApiContextBuilder;
import io.swagger.v3.oas.integration.OpenApiConfigurationException;
import io.swagger.v3.oas.integration.SwaggerConfiguration;
import io.swagger.v3.oas.integration.api.OpenAPIConfiguration;
import io.swagger.v3.oas.integration.api.OpenApiReader;
import io.swagger.v3.oas.models.OpenAPI;
import io.swagger.v3.oas.models.Operation;
import io.swagger.v3.oas.models.PathItem;
import io.swagger.v3.oas.models.Paths;
import io.swagger.v3.oas.models.media.MediaType;
import io.swagger.v3.oas.models.responses.ApiResponse;
import io.swagger.v3.oas.models.tags.Tag;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the OpenAPI model from the configured package. It registers every tag an operation uses,
 * warns on undocumented endpoints and strips schema-less response content. A subclass can then
 * adjust the model before tags and paths are sorted by name.
 */
public abstract class AbstractCustomOpenAPIReader implements OpenApiReader {

    private static final Logger logger = LoggerFactory.getLogger(AbstractCustomOpenAPIReader.class);


    private static final String MEDIATYPE_WILDCARD = "*/*";
	private static final String MEDIATYPE_APPLICATION_JSON = "application/json";
    /**
     * Package name is mandatory parameter of this class.
     */
    private final String resourcePackage;


    /**
     * Initializes this reader to generate OpenAPI documentation for the custom REST resources.
     *
     * @param resourcePackage package name to scan for the REST resources annotated with {@link javax.ws.rs.Path}.
     */
    public AbstractCustomOpenAPIReader(String resourcePackage) {
        this.resourcePackage = resourcePackage;
    }


    @Override
    public OpenAPI read(Set<Class<?>> classes, Map<String, Object> options) {
        SwaggerConfiguration oasConfig = new SwaggerConfiguration();
        // Only the package given to the constructor is scanned; the classes and options arguments
        // of read are ignored.
        oasConfig.resourcePackages(Set.of(resourcePackage));
        OpenAPI openAPI;
        try {
            openAPI = new JaxrsOpenApiContextBuilder()
                    .openApiConfiguration(oasConfig)
                    .buildContext(true)
                    .read();
        } catch (OpenApiConfigurationException e) {
            // The checked configuration exception is wrapped because read cannot declare it.
            throw new RuntimeException("Generating Open API failed", e);
        }
        // This is the model's own tag list, so the additions below change openAPI directly. If the
        // list is null, a new one is created and set on the model once an operation uses a tag.
        List<Tag> sortedTags = openAPI.getTags();
        for (Map.Entry<String, PathItem> pathItemEntry : openAPI.getPaths().entrySet()) {
            for (Map.Entry<PathItem.HttpMethod, io.swagger.v3.oas.models.Operation> operationEntry : pathItemEntry.getValue()
                    .readOperationsMap().entrySet()) {
                // Fix common metadata
                if (operationEntry.getValue().getTags() != null) {
                    for (String tagName : operationEntry.getValue().getTags()) {
                        if (sortedTags == null) {
                            sortedTags = new ArrayList<>();
                            openAPI.setTags(sortedTags);
                        }
                        // Each tag name is added at most once, however many operations use it.
                        if (!sortedTags.stream().anyMatch(x -> x.getName().equals(tagName))) {
                            sortedTags.add(new Tag().name(tagName));
                        }
                    }
                }
                // some missing documentation check
                checkOperationDocumentation(pathItemEntry.getKey(), operationEntry);

                // Remove default Open API's  "*/*" content type from "empty" responses
                operationEntry.getValue().getResponses().forEach((name, response) -> {
                   // Only entries without a schema are removed; a media type that carries a schema
                   // stays. No other media types are touched.
                   removeContentTypeFromEmptyResponse(response, MEDIATYPE_WILDCARD);
                   removeContentTypeFromEmptyResponse(response, MEDIATYPE_APPLICATION_JSON);
                });

            }
        }

        // give possible subclasses some liberty:
        customize(openAPI);

        // final ordering of the tags:
        if (sortedTags != null && !sortedTags.isEmpty()) {
            sortedTags.sort(new TagComparator());
            openAPI.setTags(sortedTags);
        }
        Paths sortedPaths = new Paths();
        // TreeMap orders paths by natural string order, e.g. "/Zeta" before "/alpha" before
        // "/beta". Copying into a fresh Paths keeps that order for output.
        sortedPaths.putAll(new TreeMap<>(openAPI.getPaths()));
        openAPI.setPaths(sortedPaths);


        return openAPI;
    }


    private void checkOperationDocumentation(String path, Map.Entry<PathItem.HttpMethod, io.swagger.v3.oas.models.Operation> operationEntry) {
        if (Strings.isNullOrEmpty(operationEntry.getValue().getSummary())) {
            logger.warn("Endpoint " + operationEntry.getKey().name() + " " + path + " - missing summary.");
        }
        if (Strings.isNullOrEmpty(operationEntry.getValue().getDescription())) {
            logger.warn("Endpoint " + operationEntry.getKey().name() + " " + path + " - missing description.");
        }
    }


    /**
     * Removes the given media-type from ApiResponse if the ApiResponse is empty (no schema content).
     * @param response openAPI response
     */
    private void removeContentTypeFromEmptyResponse(ApiResponse response, String mediaType) {
        if (response.getContent() != null) {
            if (response.getContent().containsKey(mediaType)) {
                if (response.getContent().get(mediaType).getSchema() == null) {
                    response.getContent().remove(mediaType);
                }
            }
        }
    }


    /**
     * not used yet...
     *
     * @param openAPIConfiguration oasConfig
     */
    @Override
    public void setConfiguration(OpenAPIConfiguration openAPIConfiguration) {
        // not used yet.
    }


    /**
     * Called once per read, after tags are collected and responses cleaned, and before tags and
     * paths are sorted.
     */
    public abstract void customize(OpenAPI openAPI);


    /**
     * Compares two Tags.
     */
    @SuppressWarnings("Convert2Lambda")
    class TagComparator implements Comparator<Tag> {

        @Override
        public int compare(Tag t1, Tag t2) {
            // Case-sensitive order: upper-case names sort before lower-case ones. A tag without a
            // name throws here.
            return t1.getName().compareTo(t2.getName());
        }
    }
}
