package example;

import com.jalbevo.teneo.manager.api.models.common.Group;
import com.jalbevo.teneo.manager.api.models.common.User;
import com.jalbevo.teneo.manager.api.resources.CommonResource;
import com.jalbevo.teneo.manager.client.TeneoManagerClient;

/**
 * Example: connects to a Manager (for instance the Manager stand-in) and lists its users and
 * groups. Arguments: URL, client id and client secret (default: the stand-in on port 8090 and its
 * admin credentials).
 */
public class ManagerUsersAndGroups {

    public static void main(String[] args) throws Exception {
        String url = args.length > 0 ? args[0] : "http://127.0.0.1:8090";
        String clientId = args.length > 1 ? args[1] : "admin";
        String clientSecret = args.length > 2 ? args[2] : "admin";

        CommonResource common = new TeneoManagerClient(url, clientId, clientSecret).getCommonClient();
        System.out.println("Users:");
        for (User user : common.getUsers()) {
            System.out.println("  " + user.getLogon() + " (" + user.getName() + ")");
        }
        System.out.println("Groups:");
        for (Group group : common.getGroups()) {
            System.out.println("  " + group.getName());
        }
    }
}
