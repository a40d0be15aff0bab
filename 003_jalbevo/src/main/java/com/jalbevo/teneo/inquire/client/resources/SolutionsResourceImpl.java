/*
 * Client for the remote solutions endpoint: each method fills the lds and solution names into a
 * path under the solutions segment and passes the HTTP verb to the inherited helpers. Listing maps
 * the reply into a list of maps; publish and delete turn the status class into a boolean.
 */
package com.jalbevo.teneo.inquire.client.resources;

import com.jalbevo.teneo.inquire.api.exceptions.InquireException;
import com.jalbevo.teneo.inquire.api.resources.SolutionsResource;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.media.multipart.MultiPart;

/**
 * Solutions resource implementation.
 * 
 */
public class SolutionsResourceImpl extends AbstractResource implements SolutionsResource {

	public SolutionsResourceImpl(WebTarget webTarget) {
		// Every path built below resolves relative to this solutions segment.
		super(webTarget.path("solutions"));
	}

	@Override
	public List<Map<String, Object>> listSolutions(String ldsName) throws InquireException {

		return doGet(buildWebTarget("{lds}", ldsName), new GenericType<List<Map<String, Object>>>() {
		});
	}

	@Override
	public boolean publishSolution(String ldsName, String solutionName, InputStream solution, boolean overwrite)
			throws InquireException {

		Entity<MultiPart> entity = getMultiPartEntity(solution);

		Response response;
		// Overwrite picks PUT; otherwise POST goes to the same path with the same multipart body.
		if (overwrite) {
			response = doPut(buildWebTarget("{lds}/{solutionName}", ldsName, solutionName), entity);
		} else {
			response = doPost(buildWebTarget("{lds}/{solutionName}", ldsName, solutionName), entity);
		}

		// Integer division keeps only the hundreds digit, so 204 gives 2 and returns true, while
		// 409 gives 4 and returns false.
		if (response.getStatus() / 100 == 2) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean deleteSolution(String ldsName, String solutionName) throws InquireException {

		Response response = doDelete(buildWebTarget("{lds}/{solutionName}", ldsName, solutionName));

		if (response.getStatus() / 100 == 2) {
			return true;
		} else {
			return false;
		}
	}
}
