package com.jalbevo.teneo.commons.utilities.openapi;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.core.Response;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.tags.Tag;

/** A REST resource for the OpenAPI reader test to scan. */
@Path("/")
@Tag(name = "beta", description = "Beta calls")
public class SampleResource {

    /**
     * The operation's tags zeta and Alpha, together with the class-level beta tag, feed the
     * tag-sorting check.
     */
    @GET
    @Path("beta")
    @Operation(summary = "Beta", description = "Answers nothing.", tags = {"zeta", "Alpha"},
            responses = @ApiResponse(responseCode = "204", description = "done", content = @Content(mediaType = "*/*")))
    public Response beta() {
        return Response.noContent().build();
    }

    /**
     * alpha repeats zeta, and the reader test expects that tag to appear once in the model.
     */
    @GET
    @Path("alpha")
    @Operation(tags = "zeta", responses = @ApiResponse(responseCode = "200", description = "text",
            content = @Content(mediaType = "application/json", schema = @Schema(implementation = String.class))))
    public String alpha() {
        return "alpha";
    }
}
