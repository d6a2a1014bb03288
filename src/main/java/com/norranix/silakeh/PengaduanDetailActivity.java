/*
 * Fills the detail layout once from the complaint extra. Each text view gets its getter's value
 * directly, the status code is turned into words, and the complaint photo and the hasil image each
 * go through tampilFoto. Only the images are loaded over the network; the texts come from the
 * extra alone.
 */
package com.norranix.silakeh;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.norranix.silakeh.model.PengaduanModel;

import maes.tech.intentanim.CustomIntent;

/**
 * Shows one complaint, handed over by the adapter as the Intent extra "Data".
 */
public class PengaduanDetailActivity extends AppCompatActivity {

    CardView cardBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengaduan_detail);

        // Expects the extra to be present, with status, foto and hasil not null, since each is
        // used without a check.
        PengaduanModel data = (PengaduanModel) getIntent().getSerializableExtra("Data");
        ((TextView) findViewById(R.id.viewJudul)).setText(data.getJudul());
        ((TextView) findViewById(R.id.txtTanggal)).setText(data.getTanggal());
        ((TextView) findViewById(R.id.viewDeskripsi)).setText(data.getDeskripsi());
        ((TextView) findViewById(R.id.viewLokasi)).setText(data.getLokasi());
        ((TextView) findViewById(R.id.viewJenis)).setText(data.getJenis());
        ((TextView) findViewById(R.id.viewKota)).setText(data.getKota());
        ((TextView) findViewById(R.id.txtMasyarakat)).setText(data.getMasyarakat());
        ((TextView) findViewById(R.id.txtPetugas)).setText(data.getPetugas());

        // The same words as the row's status badge.
        String status = "Selesai";
        // Status "0" reads Menunggu, "1" Ditindaklanjuti, and any other value, such as "2",
        // Selesai.
        if (data.getStatus().equals("0")) {
            status = "Menunggu";
        } else if (data.getStatus().equals("1")) {
            status = "Ditindaklanjuti";
        }
        ((TextView) findViewById(R.id.viewStatus)).setText(status);

        // foto goes to viewFoto and hasil to viewBukti, both by the same rule.
        tampilFoto(data.getFoto(), findViewById(R.id.viewFoto));
        tampilFoto(data.getHasil(), findViewById(R.id.viewBukti));

        cardBack = findViewById(R.id.cardBack);
        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    // Loaded the way the row loads foto: the text "null" marks a missing photo.
    private void tampilFoto(String foto, ImageView view) {
        // Glide.with(this) ties each load to this activity's lifecycle and loads asynchronously,
        // so the views fill in after onCreate returns.
        if (foto.equals("null")) {
            Glide.with(this).load(R.drawable.ic_default).into(view);
        } else {
            // Any other value is taken as a file name under the server's complaint image folder.
            Glide.with(this).load("https://portal.example/images//pengaduan/" + foto).into(view);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Applied right after finish so it replaces the default closing animation.
        CustomIntent.customType(this, "right-to-left");
    }
}
