/*
 * Sends one report through ActiveReporter to the server that ServerTest provides, then checks what
 * the server recorded. The test waits on a flag set by the callback's onFinish before reading the
 * first recorded report, because the report completes only after the call returns.
 */
package report;

import static com.draromex.education.Host.waitFor;
import static org.junit.Assert.assertEquals;

import com.draromex.education.ServerTest;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


public class ActiveReporterTest extends ServerTest {

    @Test
    public void theServerRecordsTheReportAndTheCallbackFinishes() {
        boolean[] finished = {false};
        ActiveReporter.report(RuntimeEnvironment.getApplication(), "1", new ActiveReporter.Callback() {
            @Override
            public void onFinish() {
                finished[0] = true;
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
        waitFor(() -> finished[0]);
        JsonObject report = server.reports().get(0);
        assertEquals("1", report.get("type").getAsString());
        assertEquals("YOUR_APP_ID", report.get("app_id").getAsString());
    }
}
