/*
 * Shows a list of complaint records fetched from a server, with a search box that filters by title
 * and type, pull-to-refresh, and an add button for level "4" users. onCreate runs init, which
 * wires the views, reads the stored token and level, and attaches the search listener and adapter.
 * Each onResume and each swipe calls readData, which fetches records with the token, refills
 * listDataArrayList, then reruns the search listener so the adapter receives the rows matching the
 * current query. The add button first checks location permissions; if a dialog is needed,
 * onRequestPermissionsResult opens the add screen once both are granted.
 */
package com.norranix.silakeh;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norranix.silakeh.adapter.PengaduanAdapter;
import com.norranix.silakeh.model.PengaduanModel;
import com.norranix.silakeh.service.APIClient;
import com.norranix.silakeh.util.Server;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import maes.tech.intentanim.CustomIntent;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PengaduanActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView listData;
    SearchView searchView;
    SearchView.OnQueryTextListener pencarian;
    ProgressBar loading;
    RecyclerView.LayoutManager layoutManager;
    FloatingActionButton btnAdd;
    CardView cardBack;
    /**
     * Tap feedback fading from fully opaque to 0.8 alpha, shared by the back card and the add
     * button.
     */
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);

    private PengaduanAdapter adapter;
    /**
     * Full result of the last load; the search listener always filters from this list, not from
     * the rows the adapter shows.
     */
    private ArrayList<PengaduanModel> listDataArrayList = new ArrayList<>();

    APIClient mApiInterface;
    private static final String TAG = "PengaduanActivity";

    SwipeRefreshLayout swipe;

    public static final String TAG_JENIS = "jenis";
    public static final String TAG_ID = "id";
    public static final String TAG_ID_USER = "id_user";
    public static final String TAG_NAMA = "nama";
    public static final String TAG_ALAMAT = "alamat";
    public static final String TAG_KOTA = "kota";
    public static final String TAG_CONTACT = "contact";
    public static final String TAG_USERNAME = "username";
    public static final String TAG_LEVEL = "level";
    public static final String TAG_TOKEN = "token";

    /**
     * Read once in init, so they keep their values for the life of this activity; token goes with
     * every readPengaduan call and level decides whether the add button is visible.
     */
    String token, level;
    SharedPreferences sharedpreferences;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult to recognise
     * this app's permission dialog.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because every findViewById there searches it.
        setContentView(R.layout.activity_pengaduan);

        init();
    }

    private void init() {
        loading = findViewById(R.id.progressBar);
        // Retrofit service built from the shared Server client; readData is its only caller here.
        mApiInterface = Server.getClient().create(APIClient.class);

        // With the default "", a missing level never equals "4", so the add button stays hidden,
        // and a missing token is sent as an empty string.
        sharedpreferences = getSharedPreferences("my_shared_preferences", MODE_PRIVATE);
        token = sharedpreferences.getString(TAG_TOKEN, "");
        level = sharedpreferences.getString(TAG_LEVEL, "");

        listData = findViewById(R.id.listData);
        searchView = findViewById(R.id.SearchView);

        swipe = findViewById(R.id.swipe_refresh_layout);
        // A pull gesture calls onRefresh on this activity.
        swipe.setOnRefreshListener(this);

        cardBack = findViewById(R.id.cardBack);
        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardBack.startAnimation(buttonClick);
                // customType runs after finish so the right-to-left transition applies to closing
                // this screen.
                finish();
                CustomIntent.customType(PengaduanActivity.this, "right-to-left");
            }
        });

        // Used both as the SearchView listener and called directly by readData after every load to
        // reapply the current query.
        pencarian = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Matching ignores case: typing "Rusak" becomes "rusak" and keeps a record titled
                // "Jalan Rusak" or one whose type contains it. Empty text keeps every record,
                // since any string contains "".
                String cari = newText.toLowerCase();
                ArrayList<PengaduanModel> dataFilter = new ArrayList<>();
                for (PengaduanModel data : listDataArrayList) {
                    String judul = data.getJudul().toLowerCase();
                    String jenis = data.getJenis().toLowerCase();

                    if (judul.contains(cari) || jenis.contains(cari)) {
                        dataFilter.add(data);
                    }
                }
                // The adapter receives a fresh list on every keystroke and every reload.
                adapter.setFilter(dataFilter);
                return true;
            }
        };
        searchView.setOnQueryTextListener(pencarian);


        // The adapter starts with the same list that readData fills. Every answer of readData filters
        // again, so from then on the adapter holds its own copy.
        adapter = new PengaduanAdapter(listDataArrayList, PengaduanActivity.this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        // Row heights can change with content, so the list is not treated as fixed size.
        listData.setHasFixedSize(false);
        listData.setLayoutManager(layoutManager);
        listData.setAdapter(adapter);

        btnAdd = findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAdd.startAnimation(buttonClick);
                // Navigation happens here only when both location permissions are already granted;
                // otherwise the dialog is shown and the screen opens later from
                // onRequestPermissionsResult.
                if (checkAndRequestPermissions(PengaduanActivity.this)) {
                    Intent inten = new Intent(PengaduanActivity.this, PengaduanAddActivity.class);
                    startActivity(inten);
                    CustomIntent.customType(PengaduanActivity.this, "left-to-right");
                }
            }
        });

        // only level "4" users may add a complaint
        if (level.equals("4")) {
            btnAdd.setVisibility(View.VISIBLE);
        } else {
            btnAdd.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when both location permissions are granted. Otherwise it asks for just the
     * missing ones in a single dialog with code 101 and returns false; for example, with coarse
     * granted and fine denied it requests only ACCESS_FINE_LOCATION.
     */
    public static boolean checkAndRequestPermissions(final Activity context) {
        int fineLocationPermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION);

        int coarseLocationPermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(context, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Results for any other request code are ignored.
        switch (requestCode) {
            case REQUEST_ID_MULTIPLE_PERMISSIONS: {
                // Checks the current grant state again instead of reading grantResults. Fine
                // location is tested first, so when both are denied only the first message
                // appears.
                if (ContextCompat.checkSelfPermission(PengaduanActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "FlagUp Requires Access to Camara.", Toast.LENGTH_SHORT).show();
                } else if (ContextCompat.checkSelfPermission(PengaduanActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "FlagUp Requires Access to Your Storage.", Toast.LENGTH_SHORT).show();
                } else {
                    // Same navigation and transition as the add button's direct path.
                    Intent intent = new Intent(PengaduanActivity.this, PengaduanAddActivity.class);
                    startActivity(intent);
                    CustomIntent.customType(PengaduanActivity.this, "left-to-right");
                }
                break;
            }
        }
    }

    public void readData() {
        // From the first answer on the adapter shows its own copy, so clearing here leaves the
        // shown rows in place until the answer filters again. Entries from an earlier load never
        // pile up with new ones.
        listDataArrayList.clear();
        // Runs asynchronously; the callbacks below come back after this method has returned, so
        // readData itself never updates the list.
        Call<ResponseBody> call = mApiInterface.readPengaduan(token);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Every branch, including the catch and onFailure, stops the refresh spinner and
                // filters the rows again with the current search, so the list and spinner always
                // reflect the finished request.
                if (response.isSuccessful()) {
                    swipe.setRefreshing(false);
                    try {
                        // The whole body is read into one string, logged, then parsed as a JSON
                        // object that must hold a "data" array.
                        String Respon = response.body().string();
                        Log.d(TAG, Respon);
                        JSONObject jsonObject = new JSONObject(Respon);
                        // getString throws when any key is missing, which jumps to the catch. Rows
                        // added before the bad item stay in the list and are still shown by the
                        // filter there.
                        for (int i = 0; i < jsonObject.getJSONArray("data").length(); i++) {
                            // Each field looks up the "data" array and item i again, and the loop
                            // condition repeats the lookup on every pass; all values are read as
                            // strings.
                            String id = jsonObject.getJSONArray("data").getJSONObject(i).getString("id");
                            String tanggal = jsonObject.getJSONArray("data").getJSONObject(i).getString("tanggal");
                            String judul = jsonObject.getJSONArray("data").getJSONObject(i).getString("judul");
                            String deskripsi = jsonObject.getJSONArray("data").getJSONObject(i).getString("deskripsi");
                            String lokasi = jsonObject.getJSONArray("data").getJSONObject(i).getString("lokasi");
                            String jenis = jsonObject.getJSONArray("data").getJSONObject(i).getString("jenis");
                            String kota = jsonObject.getJSONArray("data").getJSONObject(i).getString("kota");
                            String petugas = jsonObject.getJSONArray("data").getJSONObject(i).getString("petugas");
                            String map = jsonObject.getJSONArray("data").getJSONObject(i).getString("map");
                            String masyarakat = jsonObject.getJSONArray("data").getJSONObject(i).getString("masyarakat");
                            String status = jsonObject.getJSONArray("data").getJSONObject(i).getString("status");

                            String foto = jsonObject.getJSONArray("data").getJSONObject(i).getString("foto");
                            String hasil = jsonObject.getJSONArray("data").getJSONObject(i).getString("hasil");

                            // One model per array item, filled through setters and appended in
                            // server order.
                            PengaduanModel pengaduan = new PengaduanModel();

                            pengaduan.setId(id);
                            pengaduan.setTanggal(tanggal);
                            pengaduan.setJudul(judul);
                            pengaduan.setDeskripsi(deskripsi);
                            pengaduan.setLokasi(lokasi);
                            pengaduan.setJenis(jenis);
                            pengaduan.setKota(kota);
                            pengaduan.setPetugas(petugas);
                            pengaduan.setMap(map);
                            pengaduan.setMasyarakat(masyarakat);
                            pengaduan.setStatus(status);
                            pengaduan.setFoto(foto);
                            pengaduan.setHasil(hasil);
                            listDataArrayList.add(pengaduan);
                        }
                        // Reapplying the current query after all rows are added shows only the new
                        // rows matching what the user has typed, or all of them if the box is
                        // empty.
                        pencarian.onQueryTextChange(searchView.getQuery().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        pencarian.onQueryTextChange(searchView.getQuery().toString());
                        swipe.setRefreshing(false);
                    }
                } else {
                    pencarian.onQueryTextChange(searchView.getQuery().toString());
                    swipe.setRefreshing(false);
                    // Reached for any non-successful HTTP status; the list stays empty because
                    // readData cleared it before the call.
                    Toast.makeText(getApplicationContext(), "Data not found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pencarian.onQueryTextChange(searchView.getQuery().toString());
                swipe.setRefreshing(false);
                // Reached when the request itself fails, such as no connection, rather than
                // returning an HTTP error.
                Toast.makeText(getApplicationContext(), "Gagal Terhubung Ke Server !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // swipe layout
    @Override
    public void onRefresh() {
        // readData clears the list again; the rows shown stay until the response arrives.
        listDataArrayList.clear();
        swipe.setRefreshing(true); // ini biar loading yg bundar berputar
        // readData ends the spinner in every callback branch.
        readData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the swipe layout runs the refresh after the pending UI work, so the spinner
        // can appear. It runs on every resume, including the first one after onCreate and the
        // return from the add screen, so the list reloads each time.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(true);
                readData();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling already closes the activity; customType then sets the closing
        // transition.
        super.onBackPressed();
        finish();
        CustomIntent.customType(this, "right-to-left");
    }
}
