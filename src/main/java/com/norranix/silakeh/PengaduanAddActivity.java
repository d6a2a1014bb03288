/*
 * Collects a complaint form and sends it as one multipart request. onCreate reads the saved token
 * and user id and wires the buttons. The photo button opens an image picker, and onActivityResult
 * keeps the answer in foto and previews it. simpan then gathers the fields, the spinner positions,
 * the GPS fix and the photo bytes, wraps each text in teks and enqueues createPengaduan. The
 * answer arrives on the main thread, where success closes the screen and any other outcome only
 * toasts, leaving the form filled for another try.
 */
package com.norranix.silakeh;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.norranix.silakeh.service.APIClient;
import com.norranix.silakeh.util.Server;

import java.io.InputStream;

import maes.tech.intentanim.CustomIntent;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Okio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts a new complaint with the saved token and user id, the device's last known location and an
 * optional photo, then returns to the list, which reloads on resume.
 */
public class PengaduanAddActivity extends AppCompatActivity {

    EditText edtJudul, edtDeskripsi, edtLokasi;
    Spinner listJenis, listKota;
    Button btnFoto, btnSimpan;
    ImageView imgFoto;
    CardView cardBack;
    /**
     * The picked image's content Uri; while it is null the complaint is sent without a photo.
     */
    Uri foto;

    APIClient mApiInterface;
    /**
     * Empty strings when nothing was saved under these keys; they are sent as they are.
     */
    String token, idUser;
    /**
     * Only ties the picker's answer back to this request in onActivityResult.
     */
    private static final int PICK_FOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengaduan_add);

        mApiInterface = Server.getClient().create(APIClient.class);
        SharedPreferences sharedpreferences = getSharedPreferences("my_shared_preferences", MODE_PRIVATE);
        token = sharedpreferences.getString(PengaduanActivity.TAG_TOKEN, "");
        idUser = sharedpreferences.getString(PengaduanActivity.TAG_ID, "");

        edtJudul = findViewById(R.id.edtJudul);
        edtDeskripsi = findViewById(R.id.edtDeskripsi);
        edtLokasi = findViewById(R.id.edtLokasi);
        listJenis = findViewById(R.id.listJenis);
        listKota = findViewById(R.id.listKota);
        imgFoto = findViewById(R.id.imgFoto);

        btnFoto = findViewById(R.id.btnFoto);
        btnFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Pilih Foto"), PICK_FOTO);
            }
        });

        btnSimpan = findViewById(R.id.btnSimpan);
        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpan();
            }
        });

        cardBack = findViewById(R.id.cardBack);
        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick changes nothing, so an earlier choice and its preview stay.
        if (requestCode == PICK_FOTO && resultCode == RESULT_OK && data != null) {
            foto = data.getData();
            imgFoto.setImageURI(foto);
        }
    }

    /**
     * Every text field travels as its own text/plain part; an empty string still gives a part,
     * just an empty one.
     */
    private RequestBody teks(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private void simpan() {
        // Both location permissions were granted before this screen opened.
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The last fix the GPS provider kept, with no fresh request made; null when there is none.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // For example latitude -6.5 and longitude 106.75 give "-6.5,106.75"; without a fix an
        // empty map is sent.
        String map = location == null ? "" : location.getLatitude() + "," + location.getLongitude();

        MultipartBody.Part file = null;
        if (foto != null) {
            // The whole image is read into memory before sending, and try-with-resources closes
            // the stream afterwards.
            try (InputStream input = getContentResolver().openInputStream(foto)) {
                byte[] isi = Okio.buffer(Okio.source(input)).readByteArray();
                // The file name is the Uri's last segment, so a Uri ending in /lampu.png is sent
                // as lampu.png.
                file = MultipartBody.Part.createFormData("foto", foto.getLastPathSegment(),
                        RequestBody.create(MediaType.parse("image/*"), isi));
            } catch (Exception e) {
                // A failed read only logs and leaves file null, so the complaint is still sent,
                // just without its photo.
                e.printStackTrace();
            }
        }

        // The server's jenis and kota ids start at 1, in the order of the arrays.
        Call<ResponseBody> call = mApiInterface.createPengaduan(token,
                teks(edtJudul.getText().toString()),
                teks(edtDeskripsi.getText().toString()),
                teks(edtLokasi.getText().toString()),
                teks(String.valueOf(listJenis.getSelectedItemPosition() + 1)),
                teks(String.valueOf(listKota.getSelectedItemPosition() + 1)),
                teks(map),
                teks(idUser),
                file);
        // Server's callback executor delivers answers on the main thread, so the views and toasts
        // below can be touched directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A refused request, such as one with an empty title, keeps the screen open with
                // its input.
                if (response.isSuccessful()) {
                    Toast.makeText(getApplicationContext(), "Data Berhasil Disimpan", Toast.LENGTH_SHORT).show();
                    finish();
                    // The transition is applied right after finish so it replaces the default
                    // closing animation.
                    CustomIntent.customType(PengaduanAddActivity.this, "right-to-left");
                } else {
                    Toast.makeText(getApplicationContext(), "Data Gagal Disimpan", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure also leaves the form as it is.
                Toast.makeText(getApplicationContext(), "Gagal Terhubung Ke Server !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The same right-to-left transition as after a successful save, again applied right after
        // finish.
        CustomIntent.customType(this, "right-to-left");
    }
}
