/*
 * Exercises TeneoManagerClient end to end against a Manager server that ManagerStandIn runs
 * locally on a free port. One admin client, one INQUIRE OAuth2 client and one user are created
 * once in start() and shared by every test. Because of that shared state, the tests that list
 * everything (log archives, groups, studio accounts) rely on the other tests having deleted what
 * they created. The first tests walk each resource client through create, read, update and delete
 * calls. The last four pin the token rules: refresh after expiry, a retry after a 401, the version
 * check and invalid_grant on bad credentials.
 */
package com.jalbevo.teneo.manager.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalbevo.teneo.commons.utilities.api.exceptions.ResourceException;
import com.jalbevo.teneo.manager.api.enums.ManagerError;
import com.jalbevo.teneo.manager.api.enums.StudioAccountSettingsMapType;
import com.jalbevo.teneo.manager.api.enums.TaskStatus;
import com.jalbevo.teneo.manager.api.enums.TaskType;
import com.jalbevo.teneo.manager.api.enums.TokenType;
import com.jalbevo.teneo.manager.api.misc.Settings;
import com.jalbevo.teneo.manager.api.models.Setting;
import com.jalbevo.teneo.manager.api.models.common.Group;
import com.jalbevo.teneo.manager.api.models.common.Lds;
import com.jalbevo.teneo.manager.api.models.common.LdsAccessRole;
import com.jalbevo.teneo.manager.api.models.common.LdsGroupAccessRoles;
import com.jalbevo.teneo.manager.api.models.common.LdsUserAccessRoles;
import com.jalbevo.teneo.manager.api.models.common.LogArchive;
import com.jalbevo.teneo.manager.api.models.common.LogArchiveStatus;
import com.jalbevo.teneo.manager.api.models.common.User;
import com.jalbevo.teneo.manager.api.models.oauth2.ApiToken;
import com.jalbevo.teneo.manager.api.models.oauth2.OAuth2Client;
import com.jalbevo.teneo.manager.api.models.studio.StudioAccount;
import com.jalbevo.teneo.manager.api.models.studio.StudioAccountSetting;
import com.jalbevo.teneo.manager.api.models.studio.StudioAccountSettingName;
import com.jalbevo.teneo.manager.api.models.studio.StudioAccountSettingsMap;
import com.jalbevo.teneo.manager.api.models.studio.StudioAccountUserPermissions;
import com.jalbevo.teneo.manager.api.resources.AdminResource;
import com.jalbevo.teneo.manager.api.resources.CommonResource;
import com.jalbevo.teneo.manager.api.resources.OAuth2Resource;
import com.jalbevo.teneo.manager.api.resources.StudioResource;
import com.jalbevo.teneo.manager.client.exception.IncompatibleVersionException;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ManagerStandIn;
import standin.StandIn;

/**
 * The Manager client through TeneoManagerClient against the Manager stand-in, then
 * the rules it rests on: refresh of an expired token, the retry after a 401, the version check and
 * bad credentials.
 */
class TeneoManagerClientTest {

    /**
     * Used only by post(), which reaches server endpoints directly and bypasses TeneoManagerClient
     * and its token handling.
     */
    private static final HttpClient http = HttpClient.newHttpClient();
    /**
     * Kept so that tests can change the token lifetime and the reported version on the running
     * server.
     */
    private static ManagerStandIn manager;
    /**
     * The handle that start(0) returns; stop() closes it after every test has run.
     */
    private static StandIn server;
    private static String url;
    /**
     * Logged in with the admin logon and password; the wrong-secret case below shows that these
     * three arguments are checked as credentials.
     */
    private static TeneoManagerClient admin;
    /**
     * Created in start(); aliceClient() and the second user's login send its id and secret as the
     * client credentials.
     */
    private static OAuth2Client client;
    /**
     * The shared user, whose password is set right after creation because aliceClient() logs in
     * with it.
     */
    private static User alice;

    @BeforeAll
    static void start() throws Exception {
        manager = new ManagerStandIn();
        // Port 0 lets the operating system pick a free port, so the base URL has to be read back
        // from the server rather than built by hand.
        server = manager.start(0);
        url = server.getUrl().toString();
        admin = new TeneoManagerClient(url, "admin", "admin");
        // This must exist before any password login, since every user login here sends this
        // client's id and secret.
        client = admin.getOAuth2Client().createClient(new OAuth2Client("app", "test app", OAuth2Client.Type.INQUIRE, true, true));
        alice = admin.getCommonClient().createUser(new User(true, "Alice", "alice", "alice@example.com", List.of(), List.of("user")));
        // This must run after createUser, because it needs the id the server assigned; without it
        // aliceClient() would have no password to log in with.
        admin.getCommonClient().resetUserPassword(alice.getId(), "secret");
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    /**
     * Builds a new client on each call, so each test that uses it gets its own tokens and is
     * unaffected by revocation or expiry in other tests.
     */
    private static TeneoManagerClient aliceClient() throws Exception {
        return new TeneoManagerClient(url, client.getId().toString(), client.getSecret(), "alice", "secret");
    }

    /**
     * Sends a form-encoded POST, drops the response body and returns only the status code; used
     * for the delegated login form and for revoking a token behind the client's back.
     */
    private static int post(String target, String form) throws Exception {
        return http.send(HttpRequest.newBuilder(URI.create(target)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.discarding()).statusCode();
    }

    /** Connect with each login kind; revoke; status. */
    @Test
    void connectsWithEachLoginKind() throws Exception {
        TeneoManagerClient user = aliceClient();
        assertEquals("alice", user.getCommonClient().getUserInfo().getLogon());
        assertEquals("admin", admin.getOAuth2Client().getTokenInfo().getUserLogon());

        // The token belongs to the user who created it, so a client that logs in with it alone
        // reports the same logon, as the next lines assert.
        ApiToken apiToken = user.getOAuth2Client().createApiToken(new ApiToken(null, null, null, null, null, null, "ci", "for CI"));
        TeneoManagerClient byApiToken = new TeneoManagerClient(url, apiToken.getToken());
        assertTrue(byApiToken.getOAuth2Client().getTokenInfo().isApiToken());
        assertEquals("alice", byApiToken.getCommonClient().getUserInfo().getLogon());

        // The same login token string ties three steps together: the start URL, the form post that
        // carries the user's credentials, and getDelegatedLoginClient, which picks up the finished
        // login.
        URL start = user.getStartDelegatedLoginUrl("login-1");
        assertEquals(200, post(start.toString(), "token=login-1&username=alice&password=secret"));
        TeneoManagerClient delegated = user.getDelegatedLoginClient("login-1");
        assertEquals(alice.getId(), delegated.getCommonClient().getUserInfo().getId());
        assertTrue(user.isDelegated());

        // Saved before revoking, because after revokeAccessToken the client reports a different
        // token.
        String revoked = user.getAccessToken();
        user.revokeAccessToken();
        // The static getOAuth2Client takes the revoked token as it is, so the tokeninfo call
        // fails; the client that revoked it then holds a new token and keeps working.
        assertThrows(ResourceException.class, () -> TeneoManagerClient.getOAuth2Client(url, revoked).getTokenInfo());
        assertNotEquals(revoked, user.getAccessToken());
        assertEquals("alice", user.getCommonClient().getUserInfo().getLogon());
    }

    /** Users, groups and LDS access roles. */
    @Test
    void managesUsersGroupsAndLdsAccessRoles() throws Exception {
        CommonResource common = admin.getCommonClient();
        User bob = common.createUser(new User(true, "Bob", "bob", "bob@example.com", List.of(), List.of()));
        assertEquals("Bob Smith", common.updateUser(bob.getId(), new User(bob.getId(), true, "Bob Smith", "bob", null, List.of(), List.of())).getName());
        assertTrue(common.getUsers().stream().anyMatch(u -> "bob".equals(u.getLogon())));

        Group group = common.createGroup(new Group("analysts"));
        assertEquals("analysts", common.getGroup(group.getId()).getName());
        assertEquals(group.getId(), common.updateGroup(group.getId(), new Group(group.getId(), "developers")).getId());
        // updateGroupUsers returns the member ids, and membership then shows from both sides: the
        // user's group ids and the group's users.
        assertEquals(List.of(bob.getId()), common.updateGroupUsers(group.getId(), List.of(bob.getId())));
        assertEquals(List.of(group.getId()), common.getUser(bob.getId()).getGroupIds());
        assertEquals(List.of(bob.getId()), common.getGroupUsers(group.getId()));
        // No other group contains this one, so the group has no indirect users.
        assertEquals(List.of(), common.getGroupIndirectUsers(group.getId()));

        Lds lds = common.createLds(new Lds("web", "web logs", 12, null, 1, 0, "en", null));
        common.createLdsUserAccessRoles(lds.getId(), bob.getId(), new LdsUserAccessRoles(false, true, false, false, false, true));
        assertTrue(common.getLdsUserAccessRoles(lds.getId(), bob.getId()).isTql());
        assertEquals(1, common.getLdsUsersAccessRoles(lds.getId()).size());
        assertEquals(bob.getId(), common.getLdsUsersAccessRoles(lds.getId()).get(0).getUserId());
        common.createLdsGroupAccessRoles(lds.getId(), group.getId(), new LdsGroupAccessRoles(true, false, false, false, false, false));
        // The user never got this role directly; it reaches the overview through membership of the
        // group that the grant above was given to.
        assertTrue(common.getLdsUserAccessRolesOverview(bob.getId()).getLdsGroupAccessRoles().get(0).isAugmenter());
        common.resetUserPassword(bob.getId(), "bob");
        // The user logs in as himself, because the final roles are worked out for the token that
        // makes the call.
        TeneoManagerClient byBob = new TeneoManagerClient(url, client.getId().toString(), client.getSecret(), "bob", "bob");
        // The expected list joins AUGMENTER from the group grant with the two roles granted to the
        // user directly, in this order.
        assertEquals(List.of(LdsAccessRole.AUGMENTER, LdsAccessRole.DATA, LdsAccessRole.TQL),
                byBob.getCommonClient().getFinalLdsUserAccessRolesForToken(lds.getId()));

        common.deleteGroup(group.getId());
        common.deleteUser(bob.getId());
        // This holds only if no other test leaves a group behind.
        assertTrue(common.getGroups().isEmpty());
        ResourceException gone = assertThrows(ResourceException.class, () -> common.getUser(bob.getId()));
        // The assertion pins that reading a deleted user comes back as INTERNAL_SERVER_ERROR
        // rather than as a not-found error.
        assertEquals(ManagerError.INTERNAL_SERVER_ERROR, gone.getError());
    }

    /** Log archives and their imports. */
    @Test
    void managesLogArchivesAndImports(@TempDir Path logs) throws Exception {
        CommonResource common = admin.getCommonClient();
        LogArchive archive = common.createLogArchive(new LogArchive(null, "archive"));
        assertEquals("archive 2", common.updateLogArchive(archive.getId(), new LogArchive(archive.getId(), "archive 2")).getName());
        // Exactly one archive is expected, so no other test may leave an archive behind.
        assertEquals(1, common.getLogArchives().size());

        // The file name is a random UUID and the content carries a begin time that can be parsed;
        // the file written next is not JSON, and its UUID name is what the import error reports
        // later.
        Files.writeString(logs.resolve(UUID.randomUUID() + ".json"), "{\"beginTime\": \"2024-01-08T09:00:00Z\"}");
        UUID broken = UUID.randomUUID();
        Files.writeString(logs.resolve(broken + ".json"), "not a session");
        common.beginLogArchiveImport(archive.getId(), logs.toString());
        LogArchiveStatus status = common.getLogArchiveImportStatus(archive.getId());
        assertEquals(logs.toString(), status.getMessage());
        // Checked straight after beginLogArchiveImport with no waiting: two files seen, one
        // session imported, one item failed.
        assertEquals(List.of(2, 1, 1), List.of(status.getTotalItems(), status.getImportedSessions(), status.getFailedItems()));
        // Cancelling after the import is done still leaves the status at FINISHED.
        common.cancelLogArchiveImport(archive.getId());
        assertEquals("FINISHED", common.getLogArchiveImportStatus(archive.getId()).getStatus());
        // The failed item is reported by the UUID taken from the broken file's name.
        assertEquals(broken, common.getLogArchiveImportErrors(archive.getId()).get(0).getSessionId());
        common.clearLogArchiveImportErrors(archive.getId());
        assertTrue(common.getLogArchiveImportErrors(archive.getId()).isEmpty());
        // The overview groups sessions by year-week, and the begin time written above falls in the
        // week asserted here.
        assertEquals("2024-02", common.getLogArchiveOverview(archive.getId()).get(0).getYearWeek());

        common.deleteLogArchive(archive.getId(), true);
        assertTrue(common.getLogArchives().isEmpty());
    }

    /** Studio accounts, permissions, settings and settings maps. */
    @Test
    void managesStudioAccounts() throws Exception {
        StudioResource studio = admin.getStudioClient();
        StudioAccount account = studio.createAccount(new StudioAccount(null, "team"));
        assertEquals("team", studio.getAccount(account.getId()).getName());

        studio.createAccountUserPermissions(account.getId(), alice.getId(), new StudioAccountUserPermissions(account.getId(), alice.getId(),
                false, false, true, false, false, false, false, false, false, true, false, false, false));
        assertTrue(studio.getAccountUserPermissions(account.getId(), alice.getId()).isExporter());
        assertEquals(1, studio.getAccountUsersPermissions(account.getId()).size());
        // getAccountUsers lists the users who hold permissions on the account, which here is only
        // the shared user.
        assertEquals(List.of(alice.getId()), studio.getAccountUsers(account.getId()).stream().map(User::getId).toList());

        List<StudioAccountSetting> settings = List.of(new StudioAccountSetting(StudioAccountSettingName.clu_resourceName, "res"));
        studio.updateAccountSettings(account.getId(), settings);
        assertEquals("res", studio.getAccountSettings(account.getId()).get(0).getValue());

        // Sent with null ids; the server fills in the account id from the call, as the next
        // assertion shows.
        StudioAccountSettingsMap map = studio.createAccountSettingsMap(account.getId(),
                new StudioAccountSettingsMap(null, null, StudioAccountSettingsMapType.LLM, "colors", Map.of("red", "#f00"), true, null));
        assertEquals(account.getId(), map.getAccountId());
        assertEquals(StudioAccountSettingsMapType.LLM, map.getType());
        assertEquals("#f00", studio.getAccountSettingsMaps(account.getId()).get(0).getValue().get("red"));
        studio.deleteAccountSettingsMap(account.getId(), map.getId());
        assertTrue(studio.getAccountSettingsMaps(account.getId()).isEmpty());
        // The account setting written above does not appear in getSettings(), which stays empty.
        assertTrue(studio.getSettings().isEmpty());

        studio.deleteAccount(account.getId());
        assertTrue(studio.getAccounts().isEmpty());
    }

    /** OAuth2 clients, tokens, API tokens and studio maintenance. */
    @Test
    void managesOAuth2ClientsAndTokens() throws Exception {
        OAuth2Resource oauth2 = admin.getOAuth2Client();
        OAuth2Client studioClient = oauth2.createClient(new OAuth2Client("studio", "studio", OAuth2Client.Type.STUDIO, true, false));
        assertEquals("studio", oauth2.getClient(studioClient.getId()).getName());
        // At least this client and the INQUIRE client from start() exist; the check uses >=
        // because other tests may add clients of their own.
        assertTrue(oauth2.getClients().size() >= 2);

        // The result is dropped; the login itself is what gives the shared user the refresh token
        // checked two lines down.
        aliceClient();
        assertTrue(oauth2.getAccessTokens().stream().anyMatch(t -> "admin".equals(t.getUserLogon()) && t.getType() == TokenType.ACCESS));
        assertTrue(oauth2.getRefreshTokens().stream().anyMatch(t -> alice.getId().equals(t.getUserId())));

        ApiToken apiToken = oauth2.createApiToken(new ApiToken(null, null, null, null, null, null, "nightly", null));
        // getTokenTypes returns names as strings, so the check compares against the enum's name().
        assertTrue(oauth2.getTokenTypes().contains(apiToken.getType().name()));
        // Joining the two strings checks in one assertion the name from the update response and
        // the description read back afterwards.
        assertEquals("nightly job", oauth2.updateApiToken(apiToken.getToken(), new ApiToken(apiToken.getToken(), null, null, null, null, null, "nightly", "job"))
                .getName() + " " + oauth2.getApiToken(apiToken.getToken()).getDescription());
        oauth2.deleteApiToken(apiToken.getToken());
        assertFalse(oauth2.getApiTokens().stream().anyMatch(t -> t.getToken().equals(apiToken.getToken())));

        oauth2.beginStudioDailyMaintenance(studioClient.getId());
        // Daily maintenance already reports FINISHED right after it begins, with no waiting.
        assertEquals(TaskStatus.FINISHED, oauth2.getStudioDailyMaintenanceStatus(studioClient.getId()).getStatus());
        oauth2.beginStudioHourlyMaintenance(studioClient.getId());
        assertTrue(oauth2.getStudioHourlyMaintenanceStatus(studioClient.getId()).getStartDate() != null);

        oauth2.deleteClient(studioClient.getId());
        assertThrows(ResourceException.class, () -> oauth2.getClient(studioClient.getId()));
    }

    /** Admin settings, statistics and tasks. */
    @Test
    void runsAdminSettingsStatisticsAndTasks() throws Exception {
        AdminResource adminResource = admin.getAdminClient();
        // LDAP_USER has a null value, and validateSettings reports only that entry, as "no value".
        List<Setting> settings = List.of(new Setting("LDAP_URL", "ldap://localhost"), new Setting("LDAP_USER", null));
        assertEquals(List.of("LDAP_USER: no value"), adminResource.validateSettings(settings));
        // Applied even though validation reported a problem; the first setting read back then
        // holds the LDAP URL.
        adminResource.updateSettingsAndRestart(settings);
        assertEquals("ldap://localhost", adminResource.getSettings().get(0).getValue());
        assertTrue(adminResource.testLDAPConnection(settings).getUsers().stream().anyMatch(u -> "alice".equals(u.getLogon())));
        // The exported service provider metadata must contain the server's base URL.
        assertTrue(new String(adminResource.exportSPMetadata().readAllBytes(), StandardCharsets.UTF_8).contains(url));
        // The IdP metadata is carried into the first setting's value unchanged.
        assertEquals("<idp/>", adminResource.convertIdPMetadataToSettings(new ByteArrayInputStream("<idp/>".getBytes(StandardCharsets.UTF_8)))
                .get(0).getValue());

        assertEquals(admin.getCommonClient().getUsers().size(), adminResource.getStatistics().getNumberOfUsers());
        adminResource.submitTask(TaskType.COMMENT);
        // The result is looked up by the same TaskType the task was submitted with.
        assertTrue(adminResource.getLastCommentTaskResult(TaskType.COMMENT).startsWith("COMMENT submitted"));
    }

    /** Inquire settings and the documentation URL. */
    @Test
    void readsInquireSettingsAndDocumentationUrl() throws Exception {
        TeneoManagerClient user = aliceClient();
        assertTrue(user.getInquireClient().getSettings().isEmpty());
        // The documentation URL is the base URL with "/documentation" appended.
        assertEquals(url + "/documentation", user.getDocumentationClient().getUrl());
    }

    @Test
    void refreshesAnExpiredToken() throws Exception {
        // Only tokens issued after this call live one second; the finally block restores 3600 so
        // that later tests do not meet expiring tokens.
        manager.setExpiresIn(1);
        try {
            TeneoManagerClient user = aliceClient();
            String first = user.getAccessToken();
            // Sleeping 1100 ms outlasts the one-second lifetime by 100 ms, so the next call must
            // still succeed and leave the client holding a different token.
            Thread.sleep(1100);
            assertEquals("alice", user.getCommonClient().getUserInfo().getLogon());
            assertNotEquals(first, user.getAccessToken());
        } finally {
            manager.setExpiresIn(3600);
        }
    }

    @Test
    void retriesOnceAfterA401() throws Exception {
        TeneoManagerClient user = aliceClient();
        CommonResource common = user.getCommonClient();
        String first = user.getAccessToken();
        // Revoked through the raw endpoint, so the client still holds the revoked token and first
        // learns of it from a 401.
        assertEquals(200, post(url + "/rest/oauth2/revoke", "token=" + first));

        // After the 401 the client gets a new token and repeats the call once; the call succeeds,
        // and the next line checks that the token changed.
        assertEquals("alice", common.getUserInfo().getLogon());
        assertNotEquals(first, user.getAccessToken());
    }

    @Test
    void refusesAVersionMismatchUnlessTheCheckIsOff() throws Exception {
        // While the server reports a different version, the plain constructor throws
        // IncompatibleVersionException.
        manager.setVersion("0.0.1");
        try {
            assertThrows(IncompatibleVersionException.class, () -> new TeneoManagerClient(url, "admin", "admin"));
            // CLIENT_VERSION_CHECK set to false turns the check off for that client only.
            Settings noCheck = Settings.builder().put("CLIENT_VERSION_CHECK", false).build();
            assertEquals("admin", new TeneoManagerClient(url, "admin", "admin", noCheck).getCommonClient().getUserInfo().getLogon());
        } finally {
            // Restores the client's own build version, so the constructors in later tests pass the
            // check.
            manager.setVersion(new com.jalbevo.teneo.commons.utilities.Version(TeneoManagerClient.class).getBuildVersion());
        }
    }

    @Test
    void badCredentialsEndInInvalidGrant() {
        // Wrong user password, wrong admin password and an empty logon all end in the same
        // invalid_grant error.
        ResourceException wrongPassword = assertThrows(ResourceException.class,
                () -> new TeneoManagerClient(url, client.getId().toString(), client.getSecret(), "alice", "wrong"));
        assertEquals(ManagerError.invalid_grant, wrongPassword.getError());
        ResourceException wrongSecret = assertThrows(ResourceException.class, () -> new TeneoManagerClient(url, "admin", "wrong"));
        assertEquals(ManagerError.invalid_grant, wrongSecret.getError());
        ResourceException noUser = assertThrows(ResourceException.class,
                () -> new TeneoManagerClient(url, client.getId().toString(), client.getSecret(), "", "secret"));
        assertEquals(ManagerError.invalid_grant, noUser.getError());
    }
}
