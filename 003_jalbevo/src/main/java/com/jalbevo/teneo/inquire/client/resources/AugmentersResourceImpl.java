/*
 * Client for the augmenters endpoints, which manage adorners, aggregators and actions for a log
 * data source named by ldsName. Each method builds a path under the "augmenters" segment with
 * buildWebTarget and then calls one of the inherited GET, POST, PUT or DELETE helpers. So a
 * non-2xx reply surfaces as an InquireException subtype before any body is read. Create, update,
 * enable and disable calls hand back the server's reply body as a String. Calls that change state
 * but need no payload post a null entity.
 */
package com.jalbevo.teneo.inquire.client.resources;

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
import com.jalbevo.teneo.inquire.api.resources.AugmentersResource;

import java.io.InputStream;
import java.util.List;
import java.util.SortedSet;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;

public class AugmentersResourceImpl extends AbstractResource implements AugmentersResource {

    public AugmentersResourceImpl(WebTarget webTarget) {
        // Appends "augmenters" once, so every path below is relative to it, e.g.
        // createAdorner("web", a) posts to .../augmenters/adorners/web.
        super(webTarget.path("augmenters"));
    }

    @Override
    public String createAdorner(String ldsName, Adorner adorner) throws InquireException {
        // String.class is neither InputStream nor byte[], so the Accept type is JSON while the
        // reply body is read as raw text and returned unchanged.
        return doPost(
                buildWebTarget("adorners/{lds}", ldsName),
                Entity.json(adorner), String.class);
    }

    @Override
    public String updateAdorner(String ldsName, String adornerId, Adorner adorner) throws InquireException {
        // PUT goes to the same adorners/{lds}/{adornerId} path used by getAdorner and
        // deleteAdorner, with the id taken from the path argument.
        return doPut(
                buildWebTarget("adorners/{lds}/{adornerId}", ldsName, adornerId),
                Entity.json(adorner), String.class);
    }

    @Override
    public String createAggregator(String ldsName, Aggregator aggregator) throws InquireException {
        // Same pattern as createAdorner, but under the aggregators path segment and with the
        // aggregator serialized as the JSON body.
        return doPost(
                buildWebTarget("aggregators/{lds}", ldsName),
                Entity.json(aggregator), String.class);
    }

    @Override
    public String updateAggregator(String ldsName, String aggregatorId, Aggregator aggregator) throws InquireException {
        return doPut(
                buildWebTarget("aggregators/{lds}/{aggregatorId}", ldsName, aggregatorId),
                Entity.json(aggregator), String.class);
    }

    @Override
    public Adorner getAdorner(String ldsName, String adornerId) throws InquireException {
        // Fetches one adorner by id; an unknown id reported as 404 or with type RESOURCE_NOT_FOUND
        // raises ResourceNotFoundException from the base status check.
        return doGet(
                buildWebTarget("adorners/{lds}/{adornerId}", ldsName, adornerId),
                Adorner.class);
    }

    @Override
    public Aggregator getAggregator(String ldsName, String aggregatorId) throws InquireException {
        return doGet(
                buildWebTarget("aggregators/{lds}/{aggregatorId}", ldsName, aggregatorId),
                Aggregator.class);
    }

    @Override
    public List<Adorner> getAdorners(String ldsName) throws InquireException {
        // The anonymous GenericType subclass keeps the List<Adorner> element type at runtime, so
        // the JSON array is bound to Adorner objects rather than maps.
        return doGet(
                buildWebTarget("adorners/{lds}", ldsName),
                new GenericType<List<Adorner>>(){});
    }

    @Override
    public List<Aggregator> getAggregators(String ldsName) throws InquireException {
        return doGet(
                buildWebTarget("aggregators/{lds}", ldsName),
                new GenericType<List<Aggregator>>(){});
    }

    @Override
    public String enableAdorner(String ldsName, String adornerId) throws InquireException {
        // Enable and disable send no body, so a null entity is posted; the action is chosen only
        // by the path segment placed before {lds}.
        return doPost(buildWebTarget("adorners/enable/{lds}/{adornerId}", ldsName, adornerId), null, String.class);
    }

    @Override
    public String disableAdorner(String ldsName, String adornerId) throws InquireException {
        return doPost(buildWebTarget("adorners/disable/{lds}/{adornerId}", ldsName, adornerId), null, String.class);
    }

    @Override
    public String enableAggregator(String ldsName, String aggregatorId) throws InquireException {
        // Mirrors enableAdorner for aggregators; the reply body is returned as text.
        return doPost(buildWebTarget("aggregators/enable/{lds}/{aggregatorId}", ldsName, aggregatorId),  null, String.class);
    }

    @Override
    public String disableAggregator(String ldsName, String aggregatorId) throws InquireException {
        return doPost(buildWebTarget("aggregators/disable/{lds}/{aggregatorId}", ldsName, aggregatorId),  null, String.class);
    }

    public String deleteAdorner(String ldsName, String adornerId) throws InquireException {
        // Returns the DELETE reply body as text, read only after the status check has passed.
        return doDelete(buildWebTarget("adorners/{lds}/{adornerId}", ldsName, adornerId)).readEntity(String.class);
    }

    public String deleteAggregator(String ldsName, String aggregatorId) throws InquireException {
        return doDelete(buildWebTarget("aggregators/{lds}/{aggregatorId}", ldsName, aggregatorId)).readEntity(String.class);
    }

    @Override
    public AugmenterAction createAction(String ldsName, AugmenterAction action) throws InquireException {
        // Unlike adorners and aggregators, action create and update calls bind the reply to an
        // AugmenterAction object rather than a String.
        return doPost(
                buildWebTarget("actions/{lds}", ldsName),
                Entity.json(action),
                AugmenterAction.class);
    }

    @Override
    public AugmenterAction updateAction(String ldsName, String actionId, AugmenterAction action) throws InquireException {
        return doPut(
                buildWebTarget("actions/{lds}/{actionId}", ldsName, actionId),
                Entity.json(action),
                AugmenterAction.class);
    }

    @Override
    public AugmenterAction getAction(String ldsName, String actionId) throws InquireException {
        return doGet(
                buildWebTarget("actions/{lds}/{actionId}", ldsName, actionId),
                AugmenterAction.class);
    }

    @Override
    public List<AugmenterAction> getActions(String ldsName) throws InquireException {
        return doGet(
                buildWebTarget("actions/{lds}", ldsName),
                new GenericType<List<AugmenterAction>>(){});
    }

    public void deleteAction(String ldsName, String actionId) throws InquireException {
        // Only the status matters here; the checked response body is not read.
        doDelete(buildWebTarget("actions/{lds}/{actionId}", ldsName, actionId));
    }

    public void deleteActions(String ldsName) throws InquireException {
        // Targets the whole actions/{lds} collection rather than a single action id.
        doDelete(buildWebTarget("actions/{lds}", ldsName));
    }

    @Override
    public List<String> performAction(String ldsName, String actionId) throws InquireException {
        // Posts a null entity to run one action and binds the JSON reply to a list of strings.
        return doPost(
                buildWebTarget("actions/perform/{lds}/{actionId}", ldsName, actionId),
                null,
                new GenericType<List<String>>(){});
    }

    @Override
    public List<String> performActions(String ldsName) throws InquireException {
        // Same as performAction but on the actions/perform/{lds} collection path, with no action
        // id.
        return doPost(
                buildWebTarget("actions/perform/{lds}", ldsName),
                null,
                new GenericType<List<String>>(){});
    }

    @Override
    public List<AugmenterImportResult> importAugmenters(String ldsName, InputStream zipData) throws InquireException {
        // Sends the archive as the single multipart field "file" typed application/zip, and binds
        // the JSON reply to a list of AugmenterImportResult.
        return doPost(
                buildWebTarget("import/{lds}", ldsName),
                getMultiPartEntity(zipData, new MediaType("application", "zip")),
                new GenericType<List<AugmenterImportResult>>(){});
    }

    @Override
    public InputStream exportAugmenters(String ldsName) throws InquireException {
        // Uses the MediaType overload so the Accept header is application/zip, and returns the
        // body as an open stream that the caller reads and closes.
        return doGet(buildWebTarget("export/{lds}", ldsName), new MediaType("application", "zip")).readEntity(InputStream.class);
    }

    @Override
    public AugmentersOverview getAugmentersOverview(String ldsName) throws InquireException {
        return doGet(buildWebTarget("overview/{lds}", ldsName),
                AugmentersOverview.class);
    }

    @Override
    public SortedSet<Long> getSolutionRevisions(String ldsName) throws InquireException {
        // Bound to a SortedSet, so the revision numbers come back in ascending Long order.
        return doGet(buildWebTarget("revisions/{lds}", ldsName),
                new GenericType<SortedSet<Long>>(){});
    }

    @Override
    public List<AggregatorBucketInfo> listAggregatorBuckets(String ldsName) throws InquireException {
        // Lists bucket info for all aggregators of the data source as a JSON array.
        return doGet(buildWebTarget("aggregators/buckets/{lds}", ldsName),
                new GenericType<List<AggregatorBucketInfo>>() {});
    }

    @Override
    public TqlAdornerTestResult testTqlAdorner(String ldsName, Adorner tqlAdorner) throws InquireException {
        // The TQL and Groovy test calls go to separate paths and bind to separate result types, so
        // the caller picks the variant that matches the adorner's kind.
        return doPost(buildWebTarget("adorners/test/tql/{lds}", ldsName),
                Entity.json(tqlAdorner),
                TqlAdornerTestResult.class);
    }

    @Override
    public GroovyAdornerTestResult testGroovyAdorner(String ldsName, Adorner groovyAdorner) throws InquireException {
        return doPost(buildWebTarget("adorners/test/groovy/{lds}", ldsName),
                Entity.json(groovyAdorner),
                GroovyAdornerTestResult.class);
    }

    @Override
    public TqlAggregatorTestResult testTqlAggregator(String ldsName, Aggregator tqlAggregator) throws InquireException {
        // Aggregator counterpart of testTqlAdorner, posting the aggregator as JSON to
        // aggregators/test/tql/{lds}.
        return doPost(buildWebTarget("aggregators/test/tql/{lds}", ldsName),
                Entity.json(tqlAggregator),
                TqlAggregatorTestResult.class);
    }

    @Override
    public GroovyAggregatorTestResult testGroovyAggregator(String ldsName, Aggregator groovyAggregator) throws InquireException {
        return doPost(buildWebTarget("aggregators/test/groovy/{lds}", ldsName),
                Entity.json(groovyAggregator),
                GroovyAggregatorTestResult.class);
    }
}
