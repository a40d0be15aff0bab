/*
 * Declares the REST contract for augmenters (adorners, aggregators and the actions that change
 * them) as relative URL templates, summary texts and matching Java calls. Every call takes a log
 * data source name first, matching the {lds} placeholder that each template carries. Going by the
 * summaries, enabling, disabling, adding or updating an adorner or aggregator only creates an
 * action, and the perform endpoints then run the waiting actions. Every declared method throws
 * InquireException.
 */
package com.jalbevo.teneo.inquire.api.resources;

import com.jalbevo.teneo.inquire.api.exceptions.InquireException;
import com.jalbevo.teneo.inquire.api.models.Adorner;
import com.jalbevo.teneo.inquire.api.models.Aggregator;
import com.jalbevo.teneo.inquire.api.models.AggregatorBucketInfo;
import com.jalbevo.teneo.inquire.api.models.AugmenterAction;
import com.jalbevo.teneo.inquire.api.models.AugmenterImportResult;
import com.jalbevo.teneo.inquire.api.models.AugmentersOverview;
import com.jalbevo.teneo.inquire.api.models.GroovyAdornerTestResult;
import com.jalbevo.teneo.inquire.api.models.GroovyAggregatorTestResult;
import com.jalbevo.teneo.inquire.api.models.TqlAdornerTestResult;
import com.jalbevo.teneo.inquire.api.models.TqlAggregatorTestResult;
import java.io.InputStream;
import java.util.List;
import java.util.SortedSet;

public interface AugmentersResource
{
    /**
     * Base segment that each *_PATH below is relative to; templates addressing one item add an id
     * placeholder after {lds}.
     */
    String PATH = "augmenters";

    /**
     * Export and import both move augmenters as a zip: exportAugmenters hands back the zip as a
     * stream and importAugmenters reads one, reporting a list of per-item results.
     */
    String GET_EXPORT_PATH = "export/{lds}";
    String GET_EXPORT_SUMMARY = "Exports all augmenters in a zip file.";

    String POST_IMPORT_PATH = "import/{lds}";
    String POST_IMPORT_SUMMARY = "Imports augmenters contained in a zip file.";

    String GET_OVERVIEW_PATH = "overview/{lds}";
    String GET_OVERVIEW_SUMMARY = "Gets data overview.";

    String GET_SOLUTION_REVISIONS_PATH = "revisions/{lds}";
    /**
     * The summary spans two literals joined with +, which still folds into one compile-time
     * constant, so it stays usable wherever a constant expression is required.
     */
    String GET_SOLUTION_REVISIONS_SUMMARY = "Gets all solution revisions. The solution revisions are coming from the" +
            " log archive which is resolved through the log data source name.";

    /**
     * Create, list and delete-all use the same template actions/{lds}; only the constant names
     * tell them apart, so editing one string alone moves that route away from its siblings.
     */
    String POST_ACTION_CREATE_PATH = "actions/{lds}";
    String POST_ACTION_CREATE_SUMMARY = "Creates an action.";

    /**
     * Update, get and delete of a single action also share one template, actions/{lds}/{actionId}.
     */
    String PUT_ACTION_UPDATE_PATH = "actions/{lds}/{actionId}";
    String PUT_ACTION_UPDATE_SUMMARY = "Saves an action.";

    String GET_ACTION_PATH = "actions/{lds}/{actionId}";
    String GET_ACTION_SUMMARY = "Gets an action.";

    String GET_ACTIONS_PATH = "actions/{lds}";
    String GET_ACTIONS_SUMMARY = "Gets all actions.";

    String DELETE_ACTIONS_PATH = "actions/{lds}";
    String DELETE_ACTIONS_SUMMARY = "Deletes all waiting actions.";

    String DELETE_ACTION_PATH = "actions/{lds}/{actionId}";
    String DELETE_ACTION_SUMMARY = "Deletes the specified waiting action.";

    /**
     * This has as many segments as actions/{lds}/{actionId}; only the literal perform segment
     * separates the two, so renaming it changes which route a request reaches.
     */
    String POST_ACTION_PERFORM_PATH = "actions/perform/{lds}/{actionId}";
    String POST_ACTION_PERFORM_SUMMARY = "Performs execution of the specified waiting action.";

    String POST_ACTIONS_PERFORM_PATH = "actions/perform/{lds}";
    String POST_ACTIONS_PERFORM_SUMMARY = "Performs execution of all waiting actions.";

    String GET_AGGREGATORS_PATH = "aggregators/{lds}";
    String GET_AGGREGATORS_SUMMARY = "Gets all aggregators.";

    String GET_AGGREGATOR_PATH = "aggregators/{lds}/{aggregatorId}";
    String GET_AGGREGATOR_SUMMARY = "Gets an aggregator.";

    /**
     * Enable and disable put a literal verb segment before {lds}, keeping them apart from the
     * plain get, update and delete template for an aggregator.
     */
    String POST_AGGREGATOR_ENABLE_PATH = "aggregators/enable/{lds}/{aggregatorId}";
    String POST_AGGREGATOR_ENABLE_SUMMARY = "Creates an action to enable an aggregator.";

    String POST_AGGREGATOR_DISABLE_PATH = "aggregators/disable/{lds}/{aggregatorId}";
    String POST_AGGREGATOR_DISABLE_SUMMARY = "Creates an action to disable an aggregator.";

    String DELETE_AGGREGATOR_PATH = "aggregators/{lds}/{aggregatorId}";
    String DELETE_AGGREGATOR_SUMMARY = "Deletes the specified aggregator.";

    String POST_AGGREGATOR_CREATE_PATH = "aggregators/{lds}";
    String POST_AGGREGATOR_CREATE_SUMMARY = "Creates an action to add an aggregator.";

    String PUT_AGGREGATOR_UPDATE_PATH = "aggregators/{lds}/{aggregatorId}";
    String PUT_AGGREGATOR_UPDATE_SUMMARY = "Creates an action to update an existing aggregator.";

    /**
     * The literal buckets segment sits where {lds} would be in aggregators/{lds}, so the two
     * templates differ only by segment count.
     */
    String GET_AGGREGATORS_BUCKETS_PATH = "aggregators/buckets/{lds}";
    String GET_AGGREGATORS_BUCKETS_SUMMARY = "Lists existing aggregator buckets.";

    /**
     * Test templates put the script language (tql or groovy) in the path, matching the four test
     * methods that each return a language-specific result type.
     */
    String POST_AGGREGATORS_TEST_TQL_PATH = "aggregators/test/tql/{lds}";
    String POST_AGGREGATORS_TEST_TQL_SUMMARY = "Tests a TQL aggregator.";

    String POST_AGGREGATORS_TEST_GROOVY_PATH = "aggregators/test/groovy/{lds}";
    String POST_AGGREGATORS_TEST_GROOVY_SUMMARY = "Tests a Groovy aggregator.";

    String GET_ADORNERS_PATH = "adorners/{lds}";
    String GET_ADORNERS_SUMMARY = "Gets all adorners.";

    String GET_ADORNER_PATH = "adorners/{lds}/{adornerId}";
    String GET_ADORNER_SUMMARY = "Gets an adorner.";

    String DELETE_ADORNER_PATH = "adorners/{lds}/{adornerId}";
    String DELETE_ADORNER_SUMMARY = "Deletes the specified adorner.";

    String POST_ADORNER_ENABLE_PATH = "adorners/enable/{lds}/{adornerId}";
    String POST_ADORNER_ENABLE_SUMMARY = "Creates an action to enable an adorner.";

    String POST_ADORNER_DISABLE_PATH = "adorners/disable/{lds}/{adornerId}";
    String POST_ADORNER_DISABLE_SUMMARY = "Creates an action to disable an adorner.";

    String POST_ADORNER_CREATE_PATH = "adorners/{lds}";
    String POST_ADORNER_CREATE_SUMMARY = "Creates an action to add an adorner.";

    String PUT_ADORNER_UPDATE_PATH = "adorners/{lds}/{adornerId}";
    String PUT_ADORNER_UPDATE_SUMMARY = "Creates an action to update an existing adorner.";

    String POST_ADORNERS_TEST_TQL_PATH = "adorners/test/tql/{lds}";
    String POST_ADORNERS_TEST_TQL_SUMMARY = "Tests a TQL adorner.";

    String POST_ADORNERS_TEST_GROOVY_PATH = "adorners/test/groovy/{lds}";
    String POST_ADORNERS_TEST_GROOVY_SUMMARY = "Tests a Groovy adorner.";

    /**
     * Create and update return a String rather than the model; the summaries for the matching
     * paths say an action is created instead of a direct change.
     */
    String createAdorner(String ldsName, Adorner adorner) throws InquireException;

    String updateAdorner(String ldsName, String adornerId, Adorner adorner) throws InquireException;

    String createAggregator(String ldsName, Aggregator aggregator) throws InquireException;

    String updateAggregator(String ldsName, String aggregatorId, Aggregator aggregator) throws InquireException;

    /**
     * Single-item getters are addressed by log data source name plus item id, as in the matching
     * {lds}/{id} templates.
     */
    Adorner getAdorner(String ldsName, String adornerId) throws InquireException;

    Aggregator getAggregator(String ldsName, String aggregatorId) throws InquireException;

    List<Adorner> getAdorners(String ldsName) throws InquireException;

    List<Aggregator> getAggregators(String ldsName) throws InquireException;

    /**
     * Enable and disable take only ids and return a String, like create and update, so no model
     * body is sent.
     */
    String enableAdorner(String ldsName, String adornerId) throws InquireException;

    String disableAdorner(String ldsName, String adornerId) throws InquireException;

    String enableAggregator(String ldsName, String aggregatorId) throws InquireException;

    String disableAggregator(String ldsName, String aggregatorId) throws InquireException;

    /**
     * Action create and update both take and return an AugmenterAction, unlike the adorner and
     * aggregator calls that return a String.
     */
    AugmenterAction createAction(String ldsName, AugmenterAction action) throws InquireException;

    AugmenterAction updateAction(String ldsName, String actionId, AugmenterAction action) throws InquireException;

    AugmenterAction getAction(String ldsName, String actionId) throws InquireException;

    List<AugmenterAction> getActions(String ldsName) throws InquireException;

    /**
     * Performs one waiting action and returns a list of strings; performActions does the same for
     * every waiting action of the data source.
     */
    List<String> performAction(String ldsName, String actionId) throws InquireException;

    List<String> performActions(String ldsName) throws InquireException;

    List<AugmenterImportResult> importAugmenters(String ldsName, InputStream zipData) throws InquireException;

    InputStream exportAugmenters(String ldsName) throws InquireException;

    AugmentersOverview getAugmentersOverview(String ldsName) throws InquireException;

    /**
     * Revisions come back as a SortedSet of Long, so they arrive ordered and without duplicates.
     */
    SortedSet<Long> getSolutionRevisions(String ldsName) throws InquireException;

    List<AggregatorBucketInfo> listAggregatorBuckets(String ldsName) throws InquireException;

    /**
     * Test calls take the same Adorner or Aggregator model used for creation, so an item can be
     * tried before an action for it is made.
     */
    TqlAdornerTestResult testTqlAdorner(String ldsName, Adorner tqlAdorner) throws InquireException;

    GroovyAdornerTestResult testGroovyAdorner(String ldsName, Adorner groovyAdorner) throws InquireException;

    TqlAggregatorTestResult testTqlAggregator(String ldsName, Aggregator tqlAggregator) throws InquireException;

    GroovyAggregatorTestResult testGroovyAggregator(String ldsName, Aggregator groovyAggregator) throws InquireException;
}
