/*
 * Maps each engine operation onto one HTTP call under the engines path, using GET for reads and
 * POST for actions, and returns the reply decoded into the declared model or list. Every method
 * builds its target with buildWebTarget from a path template and the ids that fill it, then hands
 * it to doGet or doPost from AbstractResource. No state is held beyond the base target. XML export
 * and condition trigger matching are each split into two calls: a begin call takes a solution id
 * and returns a UUID, and a result call on a separate path takes a task id.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.engine.manager.api.models.EngineAnswer;
import com.jalbevo.teneo.engine.manager.api.models.EngineLogMessage;
import com.jalbevo.teneo.engine.manager.api.models.EngineStartedSession;
import com.jalbevo.teneo.engine.manager.api.models.EngineStatus;
import com.jalbevo.teneo.engine.manager.api.models.EngineStoppedSession;
import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.EngineCondition;
import com.jalbevo.teneo.studio.api.models.EngineUserInput;
import com.jalbevo.teneo.studio.api.resources.EnginesResource;

import java.io.InputStream;
import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

public class EnginesResourceImpl extends AbstractResource implements EnginesResource {
	
	
	/**
	 * Appending 'engines' here puts every relative template below under that segment.
	 * WebTarget.path returns a new target, so the caller's target is left unchanged.
	 */
	public EnginesResourceImpl(WebTarget webTarget) {
		
		super ( webTarget.path( "engines" ) );
	}
	
	
	
	@Override
	public List<UUID> getEngines() throws ResourceException {
		
		// An empty template targets the engines path itself. The anonymous GenericType subclass
		// keeps the List<UUID> element type, which erasure would drop from a plain class literal.
		return doGet( buildWebTarget( "" ), new GenericType<List<UUID>>(){} );
	}
	
	
	@Override
	public List<EngineLogMessage> getEngineMessages(UUID solutionId) throws ResourceException {
		
		return doGet( buildWebTarget( "messages/{solutionId}", solutionId ), new GenericType<List<EngineLogMessage>>(){} );
	}
	
	
	@Override
	public EngineStatus getEngineStatus(UUID solutionId) throws ResourceException {
		
		return doGet( buildWebTarget( "status/{solutionId}", solutionId ), EngineStatus.class );
	}
	
	
	@Override
	public List<EngineLogMessage> shutdownEngine(UUID solutionId) throws ResourceException {
		
		return doPost( buildWebTarget( "shutdown/{solutionId}", solutionId), new GenericType<List<EngineLogMessage>>(){} );
	}
	
	
	@Override
	public void startEngine(UUID solutionId, boolean stable) throws ResourceException {
		
		// queryParam adds stable as the text true or false. This call uses the doPost overload
		// with no body and no response type, and its result, if any, is not used.
		doPost( buildWebTarget( "start/{solutionId}", solutionId ).queryParam( "stable", stable ) );
	}
	
	
	@Override
	public List<EngineLogMessage> reloadEngine(UUID solutionId) throws ResourceException {
		
		return doPost( buildWebTarget( "reload/{solutionId}", solutionId), new GenericType<List<EngineLogMessage>>(){} );
	}
	
	
	@Override
	public EngineStoppedSession stopEngineSession(UUID solutionId) throws ResourceException {
		
		return doPost( buildWebTarget( "stop-session/{solutionId}", solutionId ), EngineStoppedSession.class );
	}
	
	
	@Override
	public EngineStartedSession startEngineSession(UUID solutionId) throws ResourceException {
		
		return doPost( buildWebTarget( "start-session/{solutionId}", solutionId ), EngineStartedSession.class );
	}
	
	
	@Override
	public EngineStartedSession restartEngineSession(UUID solutionId) throws ResourceException {
		
		return doPost( buildWebTarget( "restart-session/{solutionId}", solutionId ), EngineStartedSession.class );
	}
	
	
	@Override
	public UUID beginXmlExport(UUID solutionId) throws ResourceException {
		
		return doPost( buildWebTarget( "xml-export/begin/{solutionId}", solutionId ), UUID.class );
	}
	
	
	@Override
	public InputStream getXmlExport(UUID taskId) throws ResourceException {
		
		// The export is requested as an InputStream rather than mapped onto a model type.
		return doGet( buildWebTarget( "xml-export/result/{taskId}", taskId ), InputStream.class );
	}
	
	
	@Override
	public EngineAnswer getEngineResponseForInput(UUID solutionId, EngineUserInput engineInputModel) throws ResourceException {
		
		// Unlike the session calls, this POST carries the input model as its body, passed between
		// the target and the response type.
		return doPost( buildWebTarget( "input/{solutionId}", solutionId ), engineInputModel, EngineAnswer.class );
	}
	
	
	@Override
	public List<UUID> getMatchingTriggersForInput(UUID solutionId, EngineUserInput engineInputModel) throws ResourceException {
		
		return doPost( buildWebTarget( "matching-triggers/{solutionId}", solutionId ), engineInputModel, new GenericType<List<UUID>>(){} );
	}
	
	@Override
	public UUID beginTriggerMatchingCondition(UUID solutionId, EngineCondition engineConditionModel) throws ResourceException {
		
		return doPost( buildWebTarget( "condition-matching-triggers/begin/{solutionId}", solutionId ), engineConditionModel, UUID.class );
	}

	
	@Override
	public List<UUID> getTriggerMatchingCondition(UUID taskId) throws ResourceException {
		
		return doGet( buildWebTarget( "condition-matching-triggers/result/{taskId}", taskId ), new GenericType<List<UUID>>(){} );
	}
}
