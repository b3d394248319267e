/*
 * Starts a download of a path that the test server has no file for into the app's cache directory
 * and waits up to 20 s for the Observable to end. It must end in an IOException, and none of the
 * emitted DownloadEvents may carry ACTION_ON_SUCCESS, so an error body never counts as a
 * downloaded file.
 */
package download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import stubserver.Sessions;
import stubserver.StubServer;

/**
 * A document download (contract or insurance PDF) that the server answers with an error status
 * ends in an error, so the screen says it failed instead of opening the error body as the file.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManager2Test {

    /**
     * The server is shared by the class and is stopped once, after all its tests.
     */
    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void missingDocumentEndsInAnError() throws Exception {
        // The returned base URL ends with a slash, since paths are appended to it directly.
        String base = Sessions.startServer();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "contract.pdf");
        TestObserver<DownloadEvent> observer = DownloadManager2.download(base + "files/no-such-contract.pdf", file.getAbsolutePath()).test();
        // awaitTerminalEvent returns false on timeout, so a hung download fails here instead of
        // passing with no error.
        assertTrue(observer.awaitTerminalEvent(20, TimeUnit.SECONDS));
        observer.assertError(java.io.IOException.class);
        // Even progress events before the error must never report success.
        for (DownloadEvent event : observer.values()) {
            assertFalse(DownloadEvent.ACTION_ON_SUCCESS.equals(event.action));
        }
    }
}
