/*
 * Runs MainActivity against a local server that echoes each query. It checks that receipt checks
 * and profile requests reach the billing and support delegates while the server answers, and that
 * failures reach them after it stops.
 */
package ru.pelraro.mrgservice;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.CyraNo.Annex.MainActivity;
import com.sun.net.httpserver.HttpServer;
import java.util.concurrent.LinkedBlockingQueue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void checksReceiptsAndDeletesProfiles() throws Exception {
		HttpServer server = MRGSServerStub.start();
		// setup runs create, start and resume; the extra stop and start drive the lifecycle
		// forwarding once more.
		Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("billing", "google").putExtra("appId", "7")
				.putExtra("host", "http://127.0.0.1:" + server.getAddress().getPort() + "/")).setup().stop().start();
		// Expects the third PayLog entry to be onResume, carrying the name given in the "billing"
		// extra.
		assertEquals("onResume: google", ShadowLog.getLogsForTag("MRGSPayLog").get(2).msg);
		LinkedBlockingQueue<String> answers = new LinkedBlockingQueue<>();
		MRGSBilling billing = MRGSBilling.instance();
		// Both delegates write to one blocking queue, because answers arrive on transfer threads.
		billing.delegate = (code, answer, sq) -> answers.add(code + " " + answer);
		MRGSMyComSupport support = MRGSMyComSupport.getInstance();
		support.delegate = (response, error) -> answers.add(response + " " + error);

		billing.checkReceipt("r1", true);
		billing.checkReceipt("r2", false);
		// Only r2 is expected to answer here; r1, sent with paymentStatOnly true, yields nothing,
		// which the final null poll confirms.
		assertEquals("5 [SrvAns]action=BankCheckReceipt&receipt=r2", answers.poll(5, SECONDS));
		support.deleteProfile("u1");
		assertTrue(answers.poll(5, SECONDS).matches(".*\"response\":\"action=support_deleteProfile&appId=7&userId=u1\".* null"));

		server.stop(0);
		support.cancelProfileDeletion("u1");
		// With the server stopped, the connection fails, so the handler reports a null response
		// and "action - exception".
		assertTrue(answers.poll(5, SECONDS).startsWith("null support_cancelProfileDeletion - "));
		billing.checkReceipt("r3", false);
		assertTrue(answers.poll(5, SECONDS).startsWith("6 [NetProblem] BankCheckReceipt - "));
		// No stray answer may arrive within a further second.
		assertNull(answers.poll(1, SECONDS));
	}
}
