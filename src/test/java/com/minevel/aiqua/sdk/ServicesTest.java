/*
 * Exercises the inbox, recommendation, personalization config, user id renewal and WebView bridge
 * calls against the test server. It checks both the values returned to callers and the requests
 * the server recorded. Callbacks write into one-element arrays that await polls, because lambdas
 * cannot assign local variables. initAndAwaitConfig treats the installed CrashHandler as the sign
 * that the remote config was handled.
 */
package com.minevel.aiqua.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.syleza.sdk.AIQP;
import com.syleza.sdk.AiqInbox;
import com.syleza.sdk.Completion;
import com.syleza.sdk.CompletionHandler;
import com.syleza.sdk.QG;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemProperties;

import stubs.engagement.EngagementServer;

/** Inbox, JS bridge, recommendations, renewUserId, personalization config. */
public class ServicesTest extends EngagementTestBase {

    private QG initAndAwaitConfig() throws Exception {
        QG qg = init();
        await("remote config handled", () -> Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        return qg;
    }

    @Test
    public void inboxMessagesAreFetchedAndFilteredByStatus() throws Exception {
        server.answer("/inbox", 200, "{\"inboxes\":[{\"id\":\"a\",\"status\":\"UNREAD\"},{\"id\":\"b\",\"status\":\"READ\"}]}");
        initAndAwaitConfig();
        AiqInbox[][] fetched = new AiqInbox[1][];
        QG.fetchInboxMessages(app, inboxes -> fetched[0] = inboxes);
        await("inbox", () -> fetched[0] != null);
        assertEquals(2, fetched[0].length);
        // getInboxes with only the first flag set returns the UNREAD message a, and with all three
        // flags set it returns both messages.
        assertEquals("a", QG.getInboxes(true, false, false)[0].id);
        assertEquals(2, QG.getInboxes(true, true, true).length);

        // After a limit of 1, the next fetch sends limit=1 and the callback gets a single message.
        QG.updateInboxRecordLimit(1);
        fetched[0] = null;
        QG.fetchInboxMessages(app, inboxes -> fetched[0] = inboxes);
        await("inbox", () -> fetched[0] != null);
        assertEquals(1, fetched[0].length);
        assertTrue(server.received("/inbox").get(1).query.endsWith("limit=1"));
    }

    @Test
    public void recommendationsAreFetchedAndTheirImpressionLogged() throws Exception {
        server.answer("/appid/app1/rec/2/sce/s1", 200,
                "{\"scenarioId\":\"s1\",\"modelId\":\"m1\",\"recId\":\"r1\",\"items\":[{\"id\":\"p1\"}]}");
        server.answer("/w/aq_app1/r", 200, "{\"value\":[{\"id\":\"p2\"}]}");
        QG qg = init();
        JSONObject[] scenario = new JSONObject[1];
        // The scenario filters go into the query as cat=java. The response's recId later appears
        // as recommendation_id in the impression event.
        qg.getRecommendationWithScenarioId("s1", new JSONObject().put("cat", "java"), (CompletionHandler) r -> scenario[0] = r);
        JSONArray[] legacy = new JSONArray[1];
        // The empty middle argument does not appear in the filter rule, which gives Java > Basics.
        qg.getRecommendationForModelUserToProductWithFilter("Java", "", "Basics", (Completion) r -> legacy[0] = r);
        await("recommendations", () -> scenario[0] != null && legacy[0] != null);
        assertEquals("p1", scenario[0].getJSONArray("items").getJSONObject(0).getString("id"));
        assertEquals("p2", legacy[0].getJSONObject(0).getString("id"));
        assertTrue(server.received("/appid/app1/rec/2/sce/s1").get(0).query.contains("cat=java"));
        // The recorded query is prefixed with a scheme and path so that Uri can parse it and read
        // the filter parameter.
        String filter = Uri.parse("x:/?" + server.received("/w/aq_app1/r").get(0).query).getQueryParameter("filter");
        assertEquals("Java > Basics", new JSONObject(filter).getJSONArray("rules").getJSONObject(0).getString("val"));
        JSONObject impression = named(flushEvents(qg), "recommendation_impression").get(0).getJSONObject("parameters");
        assertEquals("r1", impression.getString("recommendation_id"));
    }

    @Test
    public void personalizationConfigIsFetchedAndRead() throws Exception {
        server.answer("/api/v1.0/user_config", 200,
                "{\"Main\":{\"data\":[{\"key\":\"title\",\"type\":\"text\",\"value\":{\"text\":\"Hi\"}}]}}");
        init();
        await("personalization config", () -> !AIQP.getAllPersonalizedConfigs().isEmpty());
        AIQP config = AIQP.getConfigContext("Main", false);
        // title is a text entry, so getText returns Hi while getColor on the same key falls back
        // to the default.
        assertEquals("Hi", config.getText("title", "default"));
        assertEquals("default", config.getColor("title", "default"));
        assertTrue(server.received("/api/v1.0/user_config").get(0).query.contains("appId=app1&userId=" + SdkUtils.getUserId(app)));
    }

    @Test
    public void inDeveloperModeAMissingKeyIsReported() throws Exception {
        // The system property puts AIQP into developer mode, where a request for a key that is not
        // in the config is reported to the info endpoint.
        ShadowSystemProperties.override("debug.AIQP_DEVELOPER_MODE", "ENABLE");
        init();
        // initialized is a static field read by reflection, so the lookup below runs only after
        // setup has finished.
        await("personalization initialized", () -> (Boolean) getStatic(AIQP.class, "initialized"));
        // The missing banner key returns the default blue. It is then reported under configInfo,
        // keyed by the context name Main, with the app secret header.
        assertEquals("blue", AIQP.getConfigContext("Main", false).getColor("banner", "blue"));
        await("missing key report", () -> !server.received("/api/v1.0/user_config/info").isEmpty());
        EngagementServer.Request report = server.received("/api/v1.0/user_config/info").get(0);
        assertEquals(SdkUtils.getAppSecret("app1"), report.header("appSecret"));
        assertEquals("banner", new JSONObject(report.body).getJSONObject("configInfo").getJSONArray("Main")
                .getJSONObject(0).getString("key"));
        ShadowSystemProperties.reset();
    }

    @Test
    public void renewUserIdStartsAFreshUserUnderTheSameApp() throws Exception {
        QG qg = initAndAwaitConfig();
        long before = SdkUtils.getUserId(app);
        // The new user id must differ while the stored appId stays the same, and a second
        // user-details request must carry the new id.
        qg.renewUserId();
        long after = SdkUtils.getUserId(app);
        assertNotEquals(before, after);
        assertEquals("app1", SdkUtils.getPreferences(app).getString("appId", ""));
        await("user details and in-apps for the new user", () -> server.received("/user-details").size() == 2
                && !server.received("/aiq-data").isEmpty());
        assertTrue(server.received("/user-details").get(1).query.endsWith("userId=" + after));
    }

    @Test
    public void webPagesLogEventsThroughTheBridge() throws Exception {
        QG qg = init();
        WebView webView = new WebView(app);
        // Registering the bridge turns JavaScript on and adds an interface named aiqMobileSdk.
        // Calling its logEvent with a JSON string logs an event whose parameters come from that
        // string.
        qg.addJavaScriptInterface(webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        ((WebBridge) shadowOf(webView).getJavascriptInterface("aiqMobileSdk")).logEvent("web_view", "{\"page\":\"intro\"}");
        assertEquals("intro", named(flushEvents(qg), "web_view").get(0).getJSONObject("parameters").getString("page"));
    }
}
