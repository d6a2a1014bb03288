/*
 * Tests the add screen end to end. A bare save and a full save through the list's add button must
 * both appear in the resumed list and in the stub's stored JSON. A refused save must stay open,
 * and the back card must close the screen. The location fix and the picked photo come from
 * Robolectric shadows, and the stub's read_pengaduan answer shows exactly which values were sent.
 */
package com.norranix.silakeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PengaduanAddActivityTest extends ServerTest {

    static PengaduanAddActivity open(String judul) {
        // Granted before setup, as the list screen ensures before opening this one.
        grantLocation();
        PengaduanAddActivity activity = Robolectric.buildActivity(PengaduanAddActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtJudul)).setText(judul);
        return activity;
    }

    @Test
    public void addButtonSavesComplaintsWithAndWithoutPhotoAndTheListShowsThem() throws Exception {
        PengaduanAddActivity plain = open("Got mampet");
        // Default spinner positions 0 send jenis and kota 1, stored as Infrastruktur and Jakarta;
        // with no fix and no photo the stored map is empty and foto is "null".
        plain.findViewById(R.id.btnSimpan).performClick();
        waitUntil(plain::isFinishing);

        ActivityController<PengaduanActivity> list = Robolectric.buildActivity(PengaduanActivity.class).setup();
        list.get().findViewById(R.id.btnAdd).performClick();
        // Built from the Intent the add button actually started, so the list's permission path is
        // part of the test.
        PengaduanAddActivity activity = Robolectric.buildActivity(PengaduanAddActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.edtJudul)).setText("Lampu jalan mati");
        ((EditText) activity.findViewById(R.id.edtDeskripsi)).setText("Gelap sejak Senin");
        ((EditText) activity.findViewById(R.id.edtLokasi)).setText("Jl. Merdeka");
        ((Spinner) activity.findViewById(R.id.listJenis)).setSelection(2);
        ((Spinner) activity.findViewById(R.id.listKota)).setSelection(1);
        // Positions 2 and 1 above send ids 3 and 2; the fix is set before the click because simpan
        // reads it only when saving.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-6.5);
        location.setLongitude(106.75);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Uri foto = Uri.parse("content://galeri/lampu.png");
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_default.png"));
        // The content resolver serves the bytes of the app's default drawable for this Uri, so
        // simpan reads a real PNG.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(foto, () -> new ByteArrayInputStream(png));
        activity.findViewById(R.id.btnFoto).performClick();
        // Hands the chooser request back as a successful pick, which reaches onActivityResult with
        // PICK_FOTO.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(foto));
        activity.findViewById(R.id.btnSimpan).performClick();
        waitUntil(activity::isFinishing);
        // Pausing and resuming makes the list reload and pick up both saves.
        list.pause().resume();
        waitUntil(() -> rows(list.get()).equals(Arrays.asList("Got mampet|Budi|Infrastruktur|Menunggu", "Lampu jalan mati|Budi|Keamanan|Menunggu")));

        JSONArray data = new JSONObject(read()).getJSONArray("data");
        assertEquals(2, data.length());
        assertEquals("Got mampet|Infrastruktur|Jakarta||null", fields(data.getJSONObject(0), "judul", "jenis", "kota", "map", "foto"));
        // The selections arrive as Keamanan and Bandung, the fix as "-6.5,106.75", masyarakat as
        // the name the stub holds for user 7, and foto as the Uri's last segment.
        assertEquals("Lampu jalan mati|Gelap sejak Senin|Jl. Merdeka|Keamanan|Bandung|-6.5,106.75|Budi|0|lampu.png",
                fields(data.getJSONObject(1), "judul", "deskripsi", "lokasi", "jenis", "kota", "map", "masyarakat", "status", "foto"));
    }

    /**
     * getString throws for a missing key, so a field the stub left out fails the test.
     */
    static String fields(JSONObject pengaduan, String... names) throws Exception {
        List<String> values = new ArrayList<>();
        for (String name : names) {
            values.add(pengaduan.getString(name));
        }
        return String.join("|", values);
    }

    @Test
    public void refusedComplaintToastsAndStays() throws Exception {
        PengaduanAddActivity activity = open("");
        // An empty title is refused, so the screen toasts and stays, and nothing is stored.
        activity.findViewById(R.id.btnSimpan).performClick();
        waitUntil(() -> "Data Gagal Disimpan".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("{\"data\": []}", read());
    }

    @Test
    public void backCardClosesTheScreen() {
        PengaduanAddActivity activity = open("");
        activity.findViewById(R.id.cardBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
