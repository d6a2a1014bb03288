/*
 * Sends the delete for the complaint as soon as the screen is created, using the saved token and
 * the complaint's id, and shows only a progress bar meanwhile. Whichever way the call ends,
 * selesai hides the bar, toasts the outcome and closes the screen, so the user is always taken
 * back to the list.
 */
package com.norranix.silakeh;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norranix.silakeh.model.PengaduanModel;
import com.norranix.silakeh.service.APIClient;
import com.norranix.silakeh.util.Server;

import maes.tech.intentanim.CustomIntent;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Deletes the complaint handed over as "Data" at once (the adapter's dialog has confirmed it),
 * then returns to the list, which reloads on resume.
 */
public class PengaduanDeleteActivity extends AppCompatActivity {

    ProgressBar loading;
    APIClient mApiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengaduan_delete);
        loading = findViewById(R.id.progressBar);

        mApiInterface = Server.getClient().create(APIClient.class);
        String token = getSharedPreferences("my_shared_preferences", MODE_PRIVATE).getString(PengaduanActivity.TAG_TOKEN, "");
        // Expects the extra to be present, since getId below is called on it without a check.
        PengaduanModel data = (PengaduanModel) getIntent().getSerializableExtra("Data");

        Call<ResponseBody> call = mApiInterface.deletePengaduan(token, data.getId());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A refused delete is reported but the screen still closes; the row then stays
                // after the list reloads.
                selesai(response.isSuccessful() ? "Data Berhasil Dihapus" : "Data Gagal Dihapus");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                selesai("Gagal Terhubung Ke Server !");
            }
        });
    }

    /**
     * Called only from the main-thread callbacks, which is why it may touch the progress bar.
     */
    private void selesai(String pesan) {
        loading.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), pesan, Toast.LENGTH_SHORT).show();
        finish();
        CustomIntent.customType(this, "right-to-left");
    }
}
