/*
 * Exposes the log data source REST endpoints as typed Java calls. Each method fills a path
 * template, relative to the log-data-sources segment fixed in the constructor, with its arguments.
 * It then passes that target, an optional body and the expected response type to the inherited
 * doGet, doPost, doPut, doDelete or doRequest helpers. Shared queries, synchronization, adorners,
 * aggregators, actions, augmenters and saved results each use their own path prefix. Two
 * operations are split into a begin call that returns a UUID and a separate result call that takes
 * a task UUID: the overview and the augmenter import.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.inquire.api.models.Adorner;
import com.jalbevo.teneo.inquire.api.models.Aggregator;
import com.jalbevo.teneo.inquire.api.models.AggregatorBucketInfo;
import com.jalbevo.teneo.inquire.api.models.AugmenterAction;
import com.jalbevo.teneo.inquire.api.models.AugmenterImportResult;
import com.jalbevo.teneo.inquire.api.models.AugmentersOverview;
import com.jalbevo.teneo.inquire.api.models.GroovyAdornerTestResult;
import com.jalbevo.teneo.inquire.api.models.GroovyAggregatorTestResult;
import com.jalbevo.teneo.inquire.api.models.LogDataSourceErrors;
import com.jalbevo.teneo.inquire.api.models.LogDataSourceStatus;
import com.jalbevo.teneo.inquire.api.models.LogDataSourceWeeks;
import com.jalbevo.teneo.inquire.api.models.SavedResult;
import com.jalbevo.teneo.inquire.api.models.TqlAdornerTestResult;
import com.jalbevo.teneo.inquire.api.models.TqlAggregatorTestResult;
import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.LogDataSource;
import com.jalbevo.teneo.studio.api.models.LogDataSourceAccessRoles;
import com.jalbevo.teneo.studio.api.models.Overview;
import com.jalbevo.teneo.studio.api.models.VersionInfo;
import com.jalbevo.teneo.studio.api.resources.LogDataSourcesResource;

import java.io.InputStream;
import java.util.List;
import java.util.SortedSet;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;

import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.MultiPart;

/**
 * The implementation of the {@link LogDataSourcesResource}.
 */
public class LogDataSourcesResourceImpl extends AbstractResource implements LogDataSourcesResource {
	
	/**
	 * Every template passed to buildWebTarget below is resolved beneath the log-data-sources
	 * segment appended here. For example, "errors/{logDataSourceId}" lands at
	 * log-data-sources/errors/<id>.
	 */
	public LogDataSourcesResourceImpl(WebTarget webTarget) {
		super(webTarget.path("log-data-sources"));
	}

	@Override
	public String lock(UUID logDataSourceId, UUID sharedQueryId) throws ResourceException {
		
		// Template values are filled in order, so the trailing arguments must follow the
		// placeholder order: logDataSourceId first, then sharedQueryId. The POST sends no body,
		// and the response body is read as a String.
		return doPost(
					this.buildWebTarget(
							"shared-queries/lock/{logDataSourceId}/{sharedQueryId}",
							logDataSourceId, sharedQueryId), 
						String.class);
	}

	@Override
	public List<VersionInfo> getHistory(UUID logDataSourceId, UUID sharedQueryId) throws ResourceException {
		
		return doGet(
					this.buildWebTarget(
							"shared-queries/history/{logDataSourceId}/{sharedQueryId}",
							logDataSourceId, sharedQueryId), 
						new GenericType<List<VersionInfo>>() {});
	}

	/**
	 * The version string is placed into the path as its own segment after the two ids, and nothing
	 * is read back from the response.
	 */
	@Override
	public void restore(UUID logDataSourceId, UUID sharedQueryId, String version) throws ResourceException {
		
		doPost(
				this.buildWebTarget(
						"shared-queries/restore/{logDataSourceId}/{sharedQueryId}/{version}",
						logDataSourceId, sharedQueryId, version));
	}

	/**
	 * Begin and cancel differ only in the keyword before the id. Both are POSTs that send no body
	 * and read no result.
	 */
	@Override
	public void beginSynchronization(UUID logDataSourceId) throws ResourceException {
		
		doPost(
				this.buildWebTarget(
						"synchronization/begin/{logDataSourceId}",
						logDataSourceId));
	}
	
	@Override
	public void cancelSynchronization(UUID logDataSourceId) throws ResourceException {
		
		doPost(
				this.buildWebTarget(
						"synchronization/cancel/{logDataSourceId}",
						logDataSourceId));
	}

	@Override
	public LogDataSourceErrors getLogDataSourceErrors(UUID logDataSourceId) throws ResourceException {
		
		return doGet(
					this.buildWebTarget(
							"errors/{logDataSourceId}",
							logDataSourceId), 
						LogDataSourceErrors.class);
	}

	/**
	 * The clear operation is a bodiless POST to clear/{id}. It is separate from
	 * clearLogDataSourceErrors, which issues a DELETE on the errors path.
	 */
	@Override
	public void clearLogDataSource(UUID logDataSourceId) throws ResourceException {
		
		doPost(
				this.buildWebTarget(
						"clear/{logDataSourceId}",
						logDataSourceId));
	}

	@Override
	public LogDataSourceStatus getLogDataSourceStatus(UUID logDataSourceId) throws ResourceException {
		
		return doGet(
					this.buildWebTarget(
							"status/{logDataSourceId}",
							logDataSourceId), 
						LogDataSourceStatus.class);
	}
	
	/**
	 * This is the first step of a two-call flow: the POST answers with a UUID. The overview itself
	 * is fetched later from overview/result/{taskId} through getOverview.
	 */
	@Override
	public UUID beginOverview(UUID logDataSourceId) throws ResourceException {
		
		return doPost(
				this.buildWebTarget(
						"overview/begin/{logDataSourceId}",
						logDataSourceId),
					UUID.class);
	}

	@Override
	public Overview getOverview(UUID taskId) throws ResourceException {
		
		return doGet(
					this.buildWebTarget(
							"overview/result/{taskId}",
							taskId), Overview.class);
	}

	@Override
	public List<LogDataSource> getLogDataSources() throws ResourceException {
		
		// An empty template targets the log-data-sources segment itself, so this lists from the
		// root.
		return doGet(
					this.buildWebTarget(""), new GenericType<List<LogDataSource>>() {});
	}

	@Override
	public List<LogDataSource> getLogDataSourcesForSolution(UUID solutionId) throws ResourceException {
		
		// The solution id sits directly under the root with no keyword segment, unlike every other
		// endpoint in this class.
		return doGet(
					this.buildWebTarget(
							"{solutionId}", 
							solutionId), new GenericType<List<LogDataSource>>() {});
	}

	/**
	 * Adorners and aggregators follow the same pattern. Create POSTs the definition to the
	 * collection path, while update, get and delete act on the item path with the extra id
	 * segment. Create and update return the server's answer as a String.
	 */
	@Override
	public String createAdorner(UUID logDataSourceId, Adorner adorner) throws ResourceException {

		return doPost(
				this.buildWebTarget(
						"adorners/{logDataSourceId}", 
						logDataSourceId),
					adorner,
					String.class);
	}

	@Override
	public String updateAdorner(UUID logDataSourceId, String adornerId, Adorner adorner) throws ResourceException {

		return doPut(
			this.buildWebTarget(
				"adorners/{logDataSourceId}/{adornerId}",
				logDataSourceId, adornerId),
			adorner, 
			String.class);
	}

	@Override
	public String createAggregator(UUID logDataSourceId, Aggregator aggregator) throws ResourceException {

		return doPost(
				this.buildWebTarget(
						"aggregators/{logDataSourceId}",
						logDataSourceId),
				aggregator,
				String.class);
	}

	@Override
	public String updateAggregator(UUID logDataSourceId, String aggregatorId, Aggregator aggregator)
			throws ResourceException {

		return doPut(
			this.buildWebTarget(
				"aggregators/{logDataSourceId}/{aggregatorId}",
				logDataSourceId, aggregatorId),
			aggregator,
			String.class);
	}

	@Override
	public Adorner getAdorner(UUID logDataSourceId, String adornerId) throws ResourceException {
		
		return doGet(
			this.buildWebTarget(
				"adorners/{logDataSourceId}/{adornerId}",
				logDataSourceId, adornerId),
			Adorner.class);
	}

	@Override
	public Aggregator getAggregator(UUID logDataSourceId, String aggregatorId) throws ResourceException {
		
		return doGet(
			this.buildWebTarget(
				"aggregators/{logDataSourceId}/{aggregatorId}",
				logDataSourceId, aggregatorId),
			Aggregator.class);
	}

	@Override
	public List<Adorner> getAdorners(UUID logDataSourceId) throws ResourceException {
		
		return doGet(
			this.buildWebTarget(
					"adorners/{logDataSourceId}",
					logDataSourceId),
				new GenericType<List<Adorner>>() {});
	}

	@Override
	public List<Aggregator> getAggregators(UUID logDataSourceId) throws ResourceException {
		
		return doGet(
			this.buildWebTarget(
				"aggregators/{logDataSourceId}",
				logDataSourceId),
			new GenericType<List<Aggregator>>() {});
	}

	/**
	 * Enable and disable are POSTs with no body to keyword paths that carry both ids. The server's
	 * answer is returned as a String.
	 */
	@Override
	public String enableAdorner(UUID logDataSourceId, String adornerId) throws ResourceException {
		
		return doPost(
			this.buildWebTarget(
				"adorners/enable/{logDataSourceId}/{adornerId}",
				logDataSourceId, adornerId),
			String.class);
	}

	@Override
	public String disableAdorner(UUID logDataSourceId, String adornerId) throws ResourceException {
		
		return doPost(
			this.buildWebTarget(
				"adorners/disable/{logDataSourceId}/{adornerId}",
				logDataSourceId, adornerId),
			String.class);
	}

	@Override
	public String enableAggregator(UUID logDataSourceId, String aggregatorId) throws ResourceException {
		
		return doPost(
			this.buildWebTarget(
				"aggregators/enable/{logDataSourceId}/{aggregatorId}",
				logDataSourceId, aggregatorId),
			String.class);
	}

	@Override
	public String disableAggregator(UUID logDataSourceId, String aggregatorId) throws ResourceException {
		
		return doPost(
			this.buildWebTarget(
				"aggregators/disable/{logDataSourceId}/{aggregatorId}",
				logDataSourceId, aggregatorId),
			String.class);
	}

	/**
	 * This delete reads the response body as a String. deleteAction, deleteActions and
	 * deleteSavedResult read nothing back.
	 */
	@Override
	public String deleteAdorner(UUID logDataSourceId, String adornerId) throws ResourceException {
		
		return doDelete(
			this.buildWebTarget(
				"adorners/{logDataSourceId}/{adornerId}",
				logDataSourceId, adornerId),
			String.class);
	}

	@Override
	public String deleteAggregator(UUID logDataSourceId, String aggregatorId) throws ResourceException {
		
		return doDelete(
			this.buildWebTarget(
				"aggregators/{logDataSourceId}/{aggregatorId}",
				logDataSourceId, aggregatorId),
			String.class);
	}

	/**
	 * Unlike adorners and aggregators, actions send and receive the full AugmenterAction model
	 * rather than a String.
	 */
	@Override
	public AugmenterAction createAction(UUID logDataSourceId, AugmenterAction action) throws ResourceException {
		
		return doPost(
			this.buildWebTarget(
				"actions/{logDataSourceId}",
				logDataSourceId),
			action, 
			AugmenterAction.class);
	}

	@Override
	public AugmenterAction updateAction(UUID logDataSourceId, String actionId, AugmenterAction action) throws ResourceException {
		
		return doPut(
			this.buildWebTarget(
				"actions/{logDataSourceId}/{actionId}",
				logDataSourceId, actionId),
			action,
			AugmenterAction.class);
	}

	@Override
	public AugmenterAction getAction(UUID logDataSourceId, String actionId) throws ResourceException {
		
		return doGet(
			this.buildWebTarget(
				"actions/{logDataSourceId}/{actionId}",
				logDataSourceId, actionId),
			AugmenterAction.class);
	}

	@Override
	public List<AugmenterAction> getActions(UUID logDataSourceId) throws ResourceException {
		
		return doGet(
			this.buildWebTarget(
				"actions/{logDataSourceId}",
				logDataSourceId),
			new GenericType<List<AugmenterAction>>() {});
	}

	@Override
	public void deleteAction(UUID logDataSourceId, String actionId) throws ResourceException {
		
		doDelete(
			this.buildWebTarget(
				"actions/{logDataSourceId}/{actionId}",
				logDataSourceId, actionId));
	}

	/**
	 * Leaving out the action id targets the whole actions collection of the data source.
	 */
	@Override
	public void deleteActions(UUID logDataSourceId) throws ResourceException {
		
		doDelete(
			this.buildWebTarget(
				"actions/{logDataSourceId}",
				logDataSourceId));
	}

	/**
	 * The POST sends no body, and the response is decoded as a list of strings. performActions
	 * uses the same path without the action id segment.
	 */
	@Override
	public List<String> performAction(UUID logDataSourceId, String actionId) throws ResourceException {
		
		return doPost(
			this.buildWebTarget(
				"actions/perform/{logDataSourceId}/{actionId}",
				logDataSourceId, actionId),
			new GenericType<List<String>>() {});
	}

	@Override
	public List<String> performActions(UUID logDataSourceId) throws ResourceException {
		
		return doPost(
			this.buildWebTarget(
				"actions/perform/{logDataSourceId}",
				logDataSourceId), 
			new GenericType<List<String>>() {});
	}

	@Override
	public UUID beginImportAugmenters(UUID logDataSourceId, InputStream zipData) throws ResourceException {

		// The zip stream becomes a single form-data part named "file" with type application/zip.
		// The POST returns a UUID, and the import outcome is read afterwards from
		// augmenters/import/result/{taskId} by getImportAugmentersResult.
		MultiPart multiPart = buildMultiPartFormData(
				new FormDataBodyPart("file", zipData, new MediaType("application", "zip")));

		return doPost(
			this.buildWebTarget(
				"augmenters/import/begin/{logDataSourceId}",
				logDataSourceId),
			multiPart,
			UUID.class);
	}
	
	@Override
	public List<AugmenterImportResult> getImportAugmentersResult(UUID taskId) throws ResourceException {
		
		return doGet(
			this.buildWebTarget(
				"augmenters/import/result/{taskId}",
				taskId), new GenericType<List<AugmenterImportResult>>() {});
	}

	@Override
	public InputStream exportAugmenters(UUID logDataSourceId) throws ResourceException {
		
		// Instead of going through doGet, this method builds the request itself with an
		// application/zip media type and reads the body directly as an InputStream. The lambda
		// runs inside doRequest.
		return doRequest(() -> {
			return buildRequest(
					this.buildWebTarget(
						"augmenters/export/{logDataSourceId}",
						logDataSourceId), 
					new MediaType("application", "zip"))
						.get(InputStream.class);
		});
	}

	@Override
	public AugmentersOverview getAugmentersOverview(UUID logDataSourceId) throws ResourceException {
		
		return doGet(
			this.buildWebTarget(
				"augmenters/overview/{logDataSourceId}",
				logDataSourceId),
			AugmentersOverview.class);
	}

	@Override 
	public SortedSet<Long> getSolutionRevisions(UUID logDataSourceId) throws ResourceException {

		// The anonymous GenericType subclass keeps the SortedSet<Long> type argument at runtime so
		// that the response can be decoded into that generic type.
		return doGet(
			this.buildWebTarget(
				"revisions/{logDataSourceId}",
				logDataSourceId),
			new GenericType<SortedSet<Long>>() {});
	}

	@Override
	public List<AggregatorBucketInfo> listAggregatorBuckets(UUID logDataSourceId)
			throws ResourceException {
		
		return doGet(
			this.buildWebTarget(
				"aggregators/buckets/{logDataSourceId}",
				logDataSourceId),
			new GenericType<List<AggregatorBucketInfo>>() {});
	}

	/**
	 * The same Adorner model goes to both test endpoints, so only the tql or groovy path segment
	 * chooses the test and its result type. The aggregator tests below work the same way.
	 */
	@Override
	public TqlAdornerTestResult testTqlAdorner(UUID logDataSourceId, Adorner tqlAdorner) throws ResourceException {

		return doPost(
			this.buildWebTarget(
				"adorners/test/tql/{logDataSourceId}",
				logDataSourceId),
			tqlAdorner,
			TqlAdornerTestResult.class);
	}

	@Override
	public GroovyAdornerTestResult testGroovyAdorner(UUID logDataSourceId, Adorner groovyAdorner)
			throws ResourceException {
		
		return doPost(
			this.buildWebTarget(
				"adorners/test/groovy/{logDataSourceId}",
				logDataSourceId),
			groovyAdorner,
			GroovyAdornerTestResult.class);
	}

	@Override
	public TqlAggregatorTestResult testTqlAggregator(UUID logDataSourceId, Aggregator tqlAggregator)
			throws ResourceException {
		
		return doPost(
			this.buildWebTarget(
				"aggregators/test/tql/{logDataSourceId}",
				logDataSourceId),
			tqlAggregator,
			TqlAggregatorTestResult.class);
	}

	@Override
	public GroovyAggregatorTestResult testGroovyAggregator(UUID logDataSourceId, Aggregator groovyAggregator)
			throws ResourceException {
		
		return doPost(
			this.buildWebTarget(
				"aggregators/test/groovy/{logDataSourceId}",
				logDataSourceId),
			groovyAggregator,
			GroovyAggregatorTestResult.class);
	}

	/**
	 * Here solutionId comes first in both the parameters and the path, while most methods lead
	 * with logDataSourceId. Link and unlink are bodiless POSTs.
	 */
	@Override
	public void linkLogDataSourceToSolution(UUID solutionId, UUID logDataSourceId) throws ResourceException {

		doPost(
			this.buildWebTarget(
				"link/{solutionId}/{logDataSourceId}",
				solutionId, logDataSourceId));
	}

	@Override
	public void unlinkLogDataSourceFromSolution(UUID solutionId, UUID logDataSourceId) throws ResourceException {
		
		doPost(
			this.buildWebTarget(
				"unlink/{solutionId}/{logDataSourceId}",
				solutionId, logDataSourceId));
	}
	
	@Override public LogDataSourceAccessRoles getAccessRoles(UUID logDataSourceId) throws ResourceException {
		
		return doGet(
			this.buildWebTarget(
				"access-roles/{logDataSourceId}",
				logDataSourceId),
			LogDataSourceAccessRoles.class);
	}
	
	@Override public List<SavedResult> getSavedResults(UUID logDataSourceId) throws ResourceException {
		
		return doGet(
			this.buildWebTarget(
					"saved-results/{logDataSourceId}",
					logDataSourceId),
			new GenericType<List<SavedResult>>() {});
	}

	@Override
	public SavedResult createSavedResult(UUID logDataSourceId, SavedResult savedResult, InputStream file)
			throws ResourceException {

		// Create passes null as the savedResultId. The one-placeholder template never consumes it,
		// so only logDataSourceId is substituted.
		return createOrUpdateSavedResult(
				"saved-results/{logDataSourceId}", logDataSourceId, null, savedResult, file, true);
	}

	@Override
	public SavedResult updateSavedResult(UUID logDataSourceId, String savedResultId, SavedResult savedResult,
			InputStream file) throws ResourceException {

		return createOrUpdateSavedResult(
				"saved-results/{logDataSourceId}/{savedResultId}", logDataSourceId, savedResultId, savedResult, file, false);
	}
	
	/**
	 * Shared by create and update. It sends a two-part form: "file" carries the raw stream as
	 * octet-stream, and "savedResult" carries the model as JSON. isCreate then chooses between a
	 * POST to the collection path and a PUT to the item path, and both paths read a SavedResult
	 * back.
	 */
	private SavedResult createOrUpdateSavedResult(String path, UUID logDataSourceId, String savedResultId, SavedResult savedResult, InputStream file, boolean isCreate) throws ResourceException {
		
		FormDataBodyPart fileBodyPart = new FormDataBodyPart("file",
				file,
				MediaType.APPLICATION_OCTET_STREAM_TYPE);

		FormDataBodyPart savedResultBodyPart = new FormDataBodyPart("savedResult",
				savedResult,
				MediaType.APPLICATION_JSON_TYPE);

		MultiPart multipart = buildMultiPartFormData(fileBodyPart, savedResultBodyPart);

		if(isCreate) {
			return doPost(
					this.buildWebTarget(path, logDataSourceId),
					multipart,
					SavedResult.class);
		} else {
			// The second template value is the savedResultId argument.
			return doPut(
					this.buildWebTarget(path, logDataSourceId, savedResultId),
					multipart, 
					SavedResult.class);
		}
	}

	@Override public void deleteSavedResult(UUID logDataSourceId, String savedResultId) throws ResourceException {
		
		doDelete(
			this.buildWebTarget(
				"saved-results/{logDataSourceId}/{savedResultId}",
				logDataSourceId, savedResultId));
	}

	@Override public InputStream exportSavedResultsPackage(UUID logDataSourceId, List<String> savedResultIds) throws ResourceException {

		WebTarget webTarget = 
			this.buildWebTarget(
				"saved-results/export-package/{logDataSourceId}",
				logDataSourceId);
		
		// WebTarget is immutable, so each queryParam call returns a new target that must be
		// reassigned. For example, ids ["a","b"] produce ?saved-result-ids=a&saved-result-ids=b.
		// An empty list adds no parameter, and a null list throws NullPointerException at the
		// loop.
		for (String id : savedResultIds) {
			webTarget = webTarget.queryParam("saved-result-ids", id);
		}
		
		// This uses the doGet overload that takes an application/zip media type, and the package
		// is returned as a raw stream.
		return doGet(webTarget, new MediaType("application", "zip"), InputStream.class);
	}
	
	@Override public InputStream exportSavedResult(UUID logDataSourceId, String savedResultId, String format) throws ResourceException {
		
		// A single saved result is exported with the requested format as a query parameter. No
		// media type is given, so this goes through the plain doGet overload.
		WebTarget webTarget = 
			this.buildWebTarget(
				"saved-results/export/{logDataSourceId}/{savedResultId}",
				logDataSourceId, savedResultId)
					.queryParam("format", format);

		return doGet(webTarget, InputStream.class);
	}

	/**
	 * This is a DELETE on the same errors/{id} path that getLogDataSourceErrors reads with GET.
	 */
	@Override public void clearLogDataSourceErrors(UUID logDataSourceId) throws ResourceException {

		doDelete(
			this.buildWebTarget(
				"errors/{logDataSourceId}",
				logDataSourceId));
	}
	
	/**
	 * Returns the server's LogDataSourceWeeks model for one data source, read with a GET on
	 * weeks/{id}.
	 */
	@Override public LogDataSourceWeeks getLogDataSourceWeeks(UUID logDataSourceId) throws ResourceException {

		return doGet(
			this.buildWebTarget(
				"weeks/{logDataSourceId}",
				logDataSourceId),
			LogDataSourceWeeks.class);
	}
}
