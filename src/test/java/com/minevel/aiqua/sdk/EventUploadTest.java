/*
 * Drives event logging through the instance init() returns and checks what reaches the test
 * server's data-point endpoint: name and currency checks, the size-triggered batch upload, profile
 * attributes and conversion items. Each test logs first and then calls flushEvents. The events it
 * returns are picked out by name with named, and dataPoints gives the upload bodies.
 */
package com.minevel.aiqua.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syleza.sdk.QG;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import stubs.engagement.EngagementServer;

/** logEvent, batch upload, user attributes, conversion. */
public class EventUploadTest extends EngagementTestBase {

    @Test
    public void eventsAreCheckedAndUploadedWithTheAppHeaders() throws Exception {
        QG qg = init();
        qg.logEvent("course_collect", new JSONObject().put("id", 7).put("collect", "add"));
        // A dotted name and, on the next line, a 65-character name are both rejected, so only
        // course_collect and purchase count toward the two events expected below.
        qg.logEvent("bad.name");
        qg.logEvent(new String(new char[65]).replace('\0', 'x'));
        // EURO is not accepted as a currency: the purchase event is still kept, but it carries no
        // vtsCurr field.
        qg.logEvent("purchase", 12.5, "EURO");
        List<JSONObject> events = flushEvents(qg);
        assertEquals(2, events.size());
        assertEquals(7, named(events, "course_collect").get(0).getJSONObject("parameters").getInt("id"));
        assertFalse(named(events, "purchase").get(0).has("vtsCurr"));

        // The first upload must be a POST with an algorithm header of SHA256, the app secret for
        // app1 and the package name, and its body must carry the stored user id.
        EngagementServer.Request upload = server.received("/data-point").get(0);
        assertEquals("POST", upload.method);
        assertEquals("SHA256", upload.header("algorithm"));
        assertEquals(SdkUtils.getAppSecret("app1"), upload.header("appSecret"));
        assertEquals(app.getPackageName(), upload.header("Package-Name"));
        assertEquals((long) SdkUtils.getUserId(app), new JSONObject(upload.body).getLong("userId"));
    }

    @Test
    public void aFullCacheIsFlushedAndTheEventThatFoundItFullIsDropped() throws Exception {
        QG qg = init();
        // Of 105 events, e0 to e99 fill the cache. e100 finds it full, triggers the 100-event
        // upload and is itself dropped, and e101 to e104 wait for flushEvents. 100 plus 4 gives
        // the 104 expected.
        for (int i = 0; i < 105; i++) {
            qg.logEvent("e" + i);
        }
        awaitUploads(1);
        assertEquals(100, dataPoints().get(0).getJSONArray("events").length());
        List<JSONObject> events = flushEvents(qg);
        assertEquals(104, events.size());
        assertTrue(named(events, "e100").isEmpty());
        assertEquals(1, named(events, "e104").size());
    }

    @Test
    public void userAttributesGoToTheProfile() throws Exception {
        QG qg = init();
        qg.setName("Ann");
        // A null email is kept as an explicit JSON null, while an array-valued custom parameter is
        // left out of the profile.
        qg.setEmail(null);
        qg.setDayOfBirth(3);
        qg.setCustomUserParameter("level", 4);
        qg.setCustomUserParameter("tags", new JSONArray());
        flushEvents(qg);
        JSONObject profile = dataPoints().get(0).getJSONObject("profiles");
        assertEquals("Ann", profile.getString("name"));
        assertTrue(profile.isNull("email") && profile.has("email"));
        assertEquals(3, profile.getInt("day_of_birth"));
        assertEquals(4, profile.getInt("level"));
        assertFalse(profile.has("tags"));
    }

    @Test
    public void aConversionLogsEachItemAsItsOwnEvent() throws Exception {
        QG qg = init();
        JSONArray items = new JSONArray().put(new JSONObject().put("sku", "a")).put(new JSONObject().put("sku", "b"));
        // The items array is logged as a string on the parent event. Each element also becomes its
        // own qg_cvt_purchase event in array order, so the second one carries sku b.
        qg.logEvent("purchase", new JSONObject().put("items", items).put("total", 5), 10.0, "USD", null, true);
        List<JSONObject> events = flushEvents(qg);
        JSONObject parent = named(events, "purchase").get(0);
        assertEquals(items.toString(), parent.getJSONObject("parameters").getString("items"));
        assertEquals("USD", parent.getString("vtsCurr"));
        List<JSONObject> converted = named(events, "qg_cvt_purchase");
        assertEquals(2, converted.size());
        assertEquals("b", converted.get(1).getJSONObject("parameters").getString("sku"));
    }
}
