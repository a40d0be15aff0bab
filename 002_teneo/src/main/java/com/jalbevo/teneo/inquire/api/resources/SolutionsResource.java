/*
 * Declares the solutions REST resource: path templates and documentation summaries as constants,
 * plus the three operations behind them. Every path sits under the "solutions" root and starts
 * with a Log Data Source name; upload, update and delete also take a solution name. The operations
 * list the stored solutions of one source, publish a solution from a stream, or delete one by
 * name.
 */
package com.jalbevo.teneo.inquire.api.resources;

import com.jalbevo.teneo.inquire.api.exceptions.InquireException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Defines solutions resources
 *
 */
public interface SolutionsResource {

    String PATH = "solutions";

    /**
     * The {lds} placeholder has the same text as Parameters.PP_LDS.
     */
    String GET_SOLUTIONS_PATH = "{lds}";
    String GET_SOLUTIONS_SUMMARY = "Lists uploaded solutions.";
    
    /**
     * The template is identical to the update and delete paths, so the path alone does not pick
     * the operation.
     */
    String POST_SOLUTION_CREATE_PATH = "{lds}/{solutionName}";
    String POST_SOLUTION_CREATE_SUMMARY = "Uploads a solution.";
    String POST_SOLUTION_CREATE_DESCRIPTION = "This endpoint allows to store a solution war file in the Log Data Source; the endpoint assumes that the solution does not exist in the Log Data Source and therefore creates it.";
            
    String PUT_SOLUTION_UPDATE_PATH = "{lds}/{solutionName}";
    String PUT_SOLUTION_UPDATE_SUMMARY = "Updates the published solution.";
    String PUT_SOLUTION_UPDATE_DESCRIPTION = "This endpoint permits to update a stored solution war file in the Log Data Source. If the solution war file doesn't exist, then it is created unless the If-None-Match header is set, in which case a does-not-exist error is raised.";
            
    String DELETE_SOLUTION_PATH = "{lds}/{solutionName}";
    String DELETE_SOLUTION_SUMMARY = "Deletes an uploaded solution.";

    List<Map<String, Object>> listSolutions(String ldsName) throws InquireException;

    /**
     * The overwrite flag lets one method cover both the create and the update behaviour described
     * above.
     */
    boolean publishSolution(String ldsName, String solutionName, InputStream solution, boolean overwrite) throws InquireException;

    boolean deleteSolution(String ldsName, String solutionName) throws InquireException;
}
