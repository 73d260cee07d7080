/*
 * Runs the networking core against a stub server on port 18080 under Robolectric. Each test builds
 * the update request from UrlConfig and fetches it with HttpHelper into an UpdateInfo, or checks
 * the common parameters or the JSON reader's error on a cut-off body. The static login string is
 * emptied before and after each test, so no test sees another's login.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The shared core: URLs, HttpHelper's JSON fetch into a model, and the StatusInfo result. */
@RunWith(RobolectricTestRunner.class)
public class CoreNetTest {
	private Context context;

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
		context = RuntimeEnvironment.getApplication();
		UrlConfig.loginStr = "";
	}

	@After
	public void tearDown() {
		StubServer.stop();
		UrlConfig.loginStr = "";
	}

	/**
	 * Swaps the version in the common parameters so the request can state any client version; the
	 * replace has effect only if they carry "Ver=1.0".
	 */
	private String updateUrl(String version) {
		return UrlConfig.getBaseUrl(context, "") + "/utility/Update." + UrlConfig.extension
				+ "?" + UrlConfig.getCommonParams(context).replace("Ver=1.0", "Ver=" + version);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void fetchJsonCachedReadsTheServersAnswerIntoAModel() throws Exception {
		((java.util.Map<String, Object>) StubServer.data().get("Update")).put("Version", "1.1");
		UpdateInfo info = new UpdateInfo(HttpHelper.fetchJsonCached(context, updateUrl("1.0"), 0, true, true));
		assertTrue(info.status.success);
		assertEquals("1.1", info.newVersion);
		assertEquals("http://127.0.0.1:18080/download/client.apk", info.downloadUrl);
	}

	@Test
	public void failedStatusInfoCarriesTheServersMessage() throws Exception {
		UpdateInfo info = new UpdateInfo(HttpHelper.fetchJsonCached(context, updateUrl("1.1"), 0, true, true));
		assertFalse(info.status.success);
		assertEquals("当前已是最新版本", info.status.message);
		assertEquals("", info.newVersion);
	}

	@Test
	public void commonParamsCarryTheLoginStringOnlyOnceLoggedIn() {
		String anonymous = UrlConfig.getCommonParams(context);
		assertTrue(anonymous.contains("&SoftID=" + context.getString(yxad.com.client2779769.R.string.SoftID)));
		assertTrue(anonymous.contains("&LoginStr=&") || anonymous.endsWith("&LoginStr="));
		UrlConfig.loginStr = "u 1&x";
		// Form-encoded: the space becomes + and the & becomes %26, so the value cannot split the
		// query.
		assertTrue(UrlConfig.getCommonParams(context).contains("&LoginStr=u+1%26x"));
	}

	@Test
	public void jsonReaderRejectsMalformedAnswers() {
		try {
			// The outer object is never closed, so parsing must end in JsonParseException; an
			// IOException fails the test instead.
			new JsonObject(new JsonReader(new java.io.StringReader("{\"StatusInfo\": {\"Status\": \"1\"")));
			org.junit.Assert.fail("expected JsonParseException");
		} catch (JsonParseException expected) {
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}
}
