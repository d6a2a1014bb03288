/*
 * Declares the server endpoints as Retrofit calls; each method returns a Call<ResponseBody> that
 * the caller runs and parses itself. Every endpoint except login and readVersi takes the
 * Authorization header value as a parameter, so the caller must supply it on each request. Paths
 * are relative to the base URL of the Retrofit instance that creates this interface.
 */
package com.norranix.silakeh.service;

import com.norranix.silakeh.model.Login;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface APIClient {
    //Login Aplikasi
    @POST("login")
    Call<ResponseBody> login(@Body Login data);

    //Create Data Pengaduan.
    @Multipart
    @POST("create_pengaduan")
    Call<ResponseBody> createPengaduan(
            @Header("Authorization") String header,
            @Part("judul") RequestBody paramJudul,
            @Part("deskripsi") RequestBody paramDeskripsi,
            @Part("lokasi") RequestBody paramLokasi,
            @Part("id_jenis") RequestBody paramIdJenis,
            @Part("id_kota") RequestBody paramIdKota,
            @Part("map") RequestBody paramMap,
            @Part("id_masyarakat") RequestBody paramIdMasyarakat,
            @Part MultipartBody.Part file);

    //Read Data Pengaduan.
    @GET("read_pengaduan")
    Call<ResponseBody> readPengaduan(@Header("Authorization") String header);

    //Update Data Pengaduan.
    @Multipart
    @POST("update_pengaduan")
    Call<ResponseBody> updatePengaduan(
            @Header("Authorization") String header,
            @Part("id_pengaduan") RequestBody paramId,
            @Part MultipartBody.Part file);

    //Delete Data Pengaduan.
    @FormUrlEncoded
    @POST("delete_pengaduan")
    Call<ResponseBody> deletePengaduan(@Header("Authorization") String header, @Field("id") String idPengaduan);

    //Read Data Pengguna.
    @GET("user")
    Call<ResponseBody> readUser(@Header("Authorization") String header);

    //Read Data Jenis Pengaduan.
    @GET("jenis")
    Call<ResponseBody> readJenis(@Header("Authorization") String header);

    //Read Data Kota Pengaduan.
    @GET("kota")
    Call<ResponseBody> readKota(@Header("Authorization") String header);

    //Register Pengguna.
    @FormUrlEncoded
    @POST("register")
    Call<ResponseBody> register(@Header("Authorization") String header,
                                @Field("nama") String paramNama,
                                @Field("username") String paramUsername,
                                @Field("password") String paramPassword,
                                @Field("contact") String paramContact,
                                @Field("alamat") String paramAlamat);

    //Change Password Pengguna.
    @FormUrlEncoded
    @POST("change_password")
    Call<ResponseBody> change_password(@Header("Authorization") String header,
                    @Field("password_lama") String paramPasswordLama,
                    @Field("password_baru") String paramPasswordBaru);

    //Read Versi Aplikasi.
    @GET("versi")
    Call<ResponseBody> readVersi();
}
