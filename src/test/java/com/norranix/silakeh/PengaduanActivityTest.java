package com.norranix.silakeh;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PengaduanActivityTest extends ServerTest {

    @Test
    public void listShowsPostedComplaints() throws Exception {
        post("Jalan berlubang", "1");
        post("Sampah menumpuk", "2");
        PengaduanActivity activity = Robolectric.buildActivity(PengaduanActivity.class).setup().get();
        waitUntil(() -> rows(activity).size() == 2);
        assertEquals(Arrays.asList("Jalan berlubang|Budi|Infrastruktur|Menunggu", "Sampah menumpuk|Budi|Kebersihan|Menunggu"), rows(activity));
    }
}
