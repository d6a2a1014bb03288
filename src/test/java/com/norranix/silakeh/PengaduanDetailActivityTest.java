/*
 * Taps each row of a freshly loaded list and builds the detail screen from the Intent that the tap
 * started. It then checks every text field and waits for both images.
 */
package com.norranix.silakeh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PengaduanDetailActivityTest extends ServerTest {

    @Test
    public void tapOnRowOpensThatComplaint() throws Exception {
        PengaduanActivity list = openWithTwo().get();
        RecyclerView rows = list.findViewById(R.id.listData);
        String[][] expected = {{"Jalan berlubang", "Infrastruktur"}, {"Sampah menumpuk", "Kebersihan"}};
        for (int i = 0; i < 2; i++) {
            rows.getChildAt(i).performClick();
            PengaduanDetailActivity detail = Robolectric.buildActivity(PengaduanDetailActivity.class,
                    shadowOf(list).getNextStartedActivity()).setup().get();
            String judul = expected[i][0];
            // The date must equal today's in yyyy-MM-dd form, as the stub stamps it; petugas reads
            // "null" because none was set, and new complaints show Menunggu.
            assertEquals(judul + "|" + LocalDate.now() + "|Deskripsi " + judul + "|Lokasi " + judul + "|" + expected[i][1]
                    + "|Jakarta|Budi|null|Menunggu", texts(detail.getWindow().getDecorView(), R.id.viewJudul, R.id.txtTanggal, R.id.viewDeskripsi,
                    R.id.viewLokasi, R.id.viewJenis, R.id.viewKota, R.id.txtMasyarakat, R.id.txtPetugas, R.id.viewStatus));
            // Glide loads asynchronously, so this polls until both image views hold a drawable.
            waitUntil(() -> ((ImageView) detail.findViewById(R.id.viewFoto)).getDrawable() != null
                    && ((ImageView) detail.findViewById(R.id.viewBukti)).getDrawable() != null);
        }
    }
}
