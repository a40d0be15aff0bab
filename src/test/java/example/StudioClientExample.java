/*
 * Logs in, starts creating a solution as a task and polls that task every half second until it is
 * FINISHED, throwing if it ends FAILED or CANCELLED. It then takes the new solution's id from the
 * task result, adds a folder under that solution's root folder, prints each solution with its
 * top-level folders, and logs out.
 */
package example;

import com.jalbevo.teneo.studio.api.enums.TaskStatus;
import com.jalbevo.teneo.studio.api.models.Folder;
import com.jalbevo.teneo.studio.api.models.Login;
import com.jalbevo.teneo.studio.api.models.Solution;
import com.jalbevo.teneo.studio.api.models.SolutionProperties;
import com.jalbevo.teneo.studio.api.models.headers.FolderHeader;
import com.jalbevo.teneo.studio.client.TeneoStudioClient;

import java.util.UUID;

/**
 * Example: logs in to a Studio backend (by default the Studio stand-in on 127.0.0.1:8085), creates
 * a solution and a folder in it, and lists the solutions with their folders.
 * Arguments: [HOST:PORT [USER PASSWORD]].
 */
public final class StudioClientExample {

    private StudioClientExample() {
    }

    public static void main(String[] args) throws Exception {
        TeneoStudioClient client = new TeneoStudioClient(args.length > 0 ? args[0] : "127.0.0.1:8085", false);
        // The user and password are taken from the arguments only when all three are given; with
        // exactly two, both fall back to "admin".
        client.getAuth().login(new Login(args.length > 2 ? args[1] : "admin", args.length > 2 ? args[2] : "admin"));

        UUID task = client.getSolutions().beginCreateSolution(null, new Solution(null, new SolutionProperties("Greetings bot", null), null, null), false, null);
        TaskStatus status;
        // The loop has no time limit; it ends only when the task reaches a final state.
        while ((status = client.getTasks().getTask(task).getStatus()) != TaskStatus.FINISHED) {
            if (status == TaskStatus.FAILED || status == TaskStatus.CANCELLED) {
                throw new IllegalStateException("Creating the solution ended " + status);
            }
            Thread.sleep(500);
        }
        // The first document id in the task result is the new solution.
        UUID solutionId = client.getSolutions().getSolutionTaskResult(task).iterator().next().getDocumentId();
        Folder folder = new Folder();
        folder.setName("Greetings");
        // getFolder on a solution id returns its root folder, which becomes the parent of the new
        // folder.
        folder.setParentId(client.getFolders().getFolder(solutionId).getId());
        client.getFolders().createFolder(solutionId, folder);
        System.out.println("Created solution " + solutionId + " with folder " + folder.getName());

        for (Solution solution : client.getSolutions().getSolutions(true)) {
            // When a solution has no properties, only its id is printed.
            System.out.println("Solution " + (solution.getProperties() == null ? "" : solution.getProperties().getName() + " ") + solution.getId());
            for (FolderHeader branch : client.getFolders().getFolder(solution.getId()).getBranches()) {
                System.out.println("  Folder " + branch.getName() + " (" + branch.getId() + ")");
            }
        }
        client.getAuth().logout();
    }
}
