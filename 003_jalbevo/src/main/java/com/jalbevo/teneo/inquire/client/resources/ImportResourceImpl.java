/*
 * Calls the import REST endpoints of the Inquire service for log data sources and log archives.
 * Each method builds a target under the import path from a route template and the given name or
 * id, then hands it to the inherited GET, POST or DELETE helper, reading the response as a model
 * class where one is returned.
 */
package com.jalbevo.teneo.inquire.client.resources;

import com.jalbevo.teneo.inquire.api.exceptions.InquireException;
import com.jalbevo.teneo.inquire.api.models.LogArchiveOverview;
import com.jalbevo.teneo.inquire.api.models.LogDataSourceErrors;
import com.jalbevo.teneo.inquire.api.models.LogDataSourceStatus;
import com.jalbevo.teneo.inquire.api.models.LogDataSourceWeeks;
import com.jalbevo.teneo.inquire.api.resources.ImportResource;

import java.util.UUID;

import javax.ws.rs.client.WebTarget;

/**
 * Implementation of the import API.
 *
 */
public class ImportResourceImpl extends AbstractResource implements ImportResource {

	public ImportResourceImpl(WebTarget webTarget) {
		// Every route below is resolved relative to this import segment of the given base target.
		super(webTarget.path("import"));
	}

	@Override
	public void startSync(String ldsName) throws InquireException {

		// Starting a sync sends a POST with no body, and no response is read.
		doPost(buildWebTarget("ldss/begin/{lds}", ldsName), null);
	}

	@Override
	public void cancelSync(String ldsName) throws InquireException {

		doPost(buildWebTarget("ldss/cancel/{lds}", ldsName), null);
	}

	@Override
	public LogDataSourceStatus getLogDataSourceStatus(String ldsName) throws InquireException {

		return doGet(buildWebTarget("ldss/status/{lds}", ldsName), LogDataSourceStatus.class);
	}

	@Override
	public LogDataSourceErrors getErrorList(String ldsName) {
		return doGet(buildWebTarget("ldss/errors/{lds}", ldsName), LogDataSourceErrors.class);
	}

	@Override
	public void clearLdsErrors(String ldsName) throws InquireException {
		// Shares its route with getErrorList; only the DELETE verb tells them apart.
		doDelete(buildWebTarget("ldss/errors/{lds}", ldsName));
	}

	@Override
	public void clearLogDataSource(String ldsName) {
		doPost(buildWebTarget("ldss/clear/{lds}", ldsName), null);
	}

	@Override
	public LogArchiveOverview getLogArchiveOverview(UUID logArchiveId) throws InquireException {

		// This is the only route keyed on a log archive UUID rather than a data source name.
		return doGet(buildWebTarget("log-archives/overview/{logArchiveId}", logArchiveId), LogArchiveOverview.class);
	}

	@Override
	public LogDataSourceWeeks getLogDataSourceWeeks(String ldsName) throws InquireException {
		return doGet(buildWebTarget("ldss/weeks/{lds}", ldsName), LogDataSourceWeeks.class);
	}

}
