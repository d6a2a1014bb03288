/*
 * Base class that gives each test its own stub API server and saved login. startServer launches
 * the stub as a child process and reads the base URL it prints. It puts that URL into the api.url
 * property, which Server.getClient reads on every build, so activities and helpers reach the same
 * stub. The helpers post and read through the same Retrofit interface, run the main looper until a
 * condition holds, and collect the visible texts of list rows.
 */
package com.norranix.silakeh;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norranix.silakeh.service.APIClient;
import com.norranix.silakeh.util.Server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs each test against stubs/api_server.py on a free port of 127.0.0.1, with user 7 "Budi"
 * logged in as a login would save it.
 */
public abstract class ServerTest {
    /**
     * The only token the stub accepts; tests save another one to get refused.
     */
    static final String TOKEN = "rahasia";
    Process server;

    @Before
    public void startServer() throws Exception {
        // Port "0" lets the stub take a free port; its error output is dropped.
        server = new ProcessBuilder("python3", "stubs/api_server.py", "0", TOKEN, "7", "Budi")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // readLine blocks until the stub prints its base URL, so no test builds a client before
        // the address is known.
        System.setProperty("api.url", new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
        // Level "4" is the level at which the list shows the add button.
        login(TOKEN, "4", "7");
    }

    @After
    public void stopServer() throws Exception {
        server.destroy();
        // Waiting for exit ensures this stub is gone before the next test starts one; a test may
        // also call this early.
        server.waitFor();
    }

    static void login(String token, String level, String id) {
        // commit writes synchronously, so an activity built right after reads these values.
        RuntimeEnvironment.getApplication().getSharedPreferences("my_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString(PengaduanActivity.TAG_TOKEN, token)
                .putString(PengaduanActivity.TAG_LEVEL, level)
                .putString(PengaduanActivity.TAG_ID, id)
                .commit();
    }

    static void grantLocation() {
        // Granted on the application, so activities built afterwards hold both location
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Posts a complaint in kota 1 (Jakarta), with jenis id 1 (Infrastruktur) or 2 (Kebersihan). */
    static void post(String judul, String idJenis) throws Exception {
        MediaType teks = MediaType.parse("text/plain");
        // execute is synchronous, so the complaint exists before the caller goes on; map, user id
        // and photo are left null.
        Server.getClient().create(APIClient.class).createPengaduan(TOKEN, RequestBody.create(teks, judul),
                RequestBody.create(teks, "Deskripsi " + judul), RequestBody.create(teks, "Lokasi " + judul),
                RequestBody.create(teks, idJenis), RequestBody.create(teks, "1"), null, null, null).execute();
    }

    /** Posts two complaints and opens the list once it shows them. */
    static ActivityController<PengaduanActivity> openWithTwo() throws Exception {
        post("Jalan berlubang", "1");
        post("Sampah menumpuk", "2");
        ActivityController<PengaduanActivity> controller = Robolectric.buildActivity(PengaduanActivity.class).setup();
        waitUntil(() -> rows(controller.get()).size() == 2);
        return controller;
    }

    /** What read_pengaduan answers now. */
    static String read() throws Exception {
        return Server.getClient().create(APIClient.class).readPengaduan(TOKEN).execute().body().string();
    }

    /** Runs the main looper, where Retrofit answers arrive, until done holds. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms looper time plus a 10 ms real sleep, at least five seconds of
        // real waiting before failing; the sleep gives the network threads time to answer.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** The title, submitter, type and status of each row that the list shows. */
    static List<String> rows(PengaduanActivity activity) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.listData);
        // Counts only rows the RecyclerView has laid out as children, not every item of its data.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i), R.id.txtJudul, R.id.txtMasyarakat, R.id.txtJenis, R.id.ketStatus));
        }
        return rows;
    }

    /** The trimmed texts of these views, joined by "|". */
    static String texts(View view, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            // Every id must name a TextView under view; trimming ignores whitespace around the
            // displayed text.
            texts.add(((TextView) view.findViewById(id)).getText().toString().trim());
        }
        return String.join("|", texts);
    }
}
