/*
 * Plain holder of one complaint's values, with a getter and setter per field. Because it is
 * Serializable, a whole instance can be put into an Intent and read back with
 * getSerializableExtra. Tests also build instances by hand through the setters.
 */
package com.norranix.silakeh.model;

import java.io.Serializable;

/**
 * One complaint as read_pengaduan returns it; it travels between screens as the Intent extra "Data".
 */
public class PengaduanModel implements Serializable {
    /**
     * Every value, ids and status included, is kept as text. status is "0", "1" or another code
     * that the screens turn into words; foto and hasil hold an image file name or the text "null"
     * when there is none.
     */
    private String id, tanggal, judul, deskripsi, lokasi, jenis, kota, petugas, map, masyarakat, status, foto, hasil;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getJenis() {
        return jenis;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public String getKota() {
        return kota;
    }

    public void setKota(String kota) {
        this.kota = kota;
    }

    public String getPetugas() {
        return petugas;
    }

    public void setPetugas(String petugas) {
        this.petugas = petugas;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getMasyarakat() {
        return masyarakat;
    }

    public void setMasyarakat(String masyarakat) {
        this.masyarakat = masyarakat;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getHasil() {
        return hasil;
    }

    public void setHasil(String hasil) {
        this.hasil = hasil;
    }
}
