/*
 * Tests deletion from the list. A long press on a row asks for confirmation, the negative button
 * keeps the row, and the positive one starts the delete screen, whose result the resumed list
 * reflects. A second test binds hand-built complaints with other statuses straight through the
 * adapter and checks their badges and that a long press refuses to delete them.
 */
package com.norranix.silakeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norranix.silakeh.adapter.PengaduanAdapter;
import com.norranix.silakeh.model.PengaduanModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PengaduanDeleteActivityTest extends ServerTest {

    @Test
    public void longPressTidakKeepsAndYaDeletes() throws Exception {
        ActivityController<PengaduanActivity> controller = openWithTwo();
        PengaduanActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.listData);

        // Row 0 is the first posted complaint, still at status "0", the only status shown here to
        // open the dialog.
        rows.getChildAt(0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Konfirmasi Delete Data", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button must close the dialog without starting anything.
        waitUntil(() -> !dialog.isShowing());
        assertNull(shadowOf(list).getNextStartedActivity());

        rows.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the Intent in place so the next line can take it to build the delete screen.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        PengaduanDeleteActivity delete = Robolectric.buildActivity(PengaduanDeleteActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitUntil(delete::isFinishing);
        // This toast comes from the delete screen's success path.
        assertEquals("Data Berhasil Dihapus", ShadowToast.getTextOfLatestToast());

        // The list reloads on resume, leaving only the second complaint.
        controller.pause().resume();
        waitUntil(() -> rows(list).equals(Collections.singletonList("Sampah menumpuk|Budi|Kebersihan|Menunggu")));
    }

    @Test
    public void otherStatusesShowTheirBadgeAndCannotBeDeleted() {
        // Built by hand, so no server row is needed; foto "null" makes each row use the default
        // image.
        ArrayList<PengaduanModel> data = new ArrayList<>();
        for (String status : Arrays.asList("1", "2")) {
            PengaduanModel pengaduan = new PengaduanModel();
            pengaduan.setJudul("Jalan berlubang");
            pengaduan.setMasyarakat("Budi");
            pengaduan.setJenis("Infrastruktur");
            pengaduan.setStatus(status);
            pengaduan.setFoto("null");
            data.add(pengaduan);
        }
        PengaduanActivity activity = PengaduanActivityTest.open();
        PengaduanAdapter adapter = new PengaduanAdapter(data, activity);
        for (int i = 0; i < 2; i++) {
            // A bare FrameLayout is enough as the parent for inflating a row.
            PengaduanAdapter.PengaduanViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(i == 0 ? "Ditindaklanjuti" : "Selesai", texts(holder.itemView, R.id.ketStatus));
            holder.itemView.performLongClick();
            // Both status "1" and "2" refuse with a toast and open no dialog.
            assertEquals("Data Tidak Bisa Dihapus !", ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
        }
    }
}
