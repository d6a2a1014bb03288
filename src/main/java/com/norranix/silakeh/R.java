package com.norranix.silakeh;

public final class R {

    public static final class array {
        public static final int jenis = 2130903040;
        public static final int kota = 2130903041;

        private array() {
        }
    }

    public static final class color {
        public static final int bg = 2131099681;
        public static final int black = 2131099682;
        public static final int blue = 2131099683;
        public static final int colorBlue = 2131099696;
        public static final int colorDanger = 2131099697;
        public static final int colorDark = 2131099698;
        public static final int colorDarkGray = 2131099699;
        public static final int colorGray = 2131099700;
        public static final int colorGreenDark = 2131099701;
        public static final int colorPrimary = 2131099702;
        public static final int colorText = 2131099703;
        public static final int colorWarning = 2131099704;
        public static final int colorWhite = 2131099705;
        public static final int colorYellow = 2131099706;
        public static final int ic_launcher_background = 2131099767;
        public static final int purple_200 = 2131100404;
        public static final int purple_500 = 2131100405;
        public static final int purple_700 = 2131100406;
        public static final int teal_200 = 2131100419;
        public static final int teal_700 = 2131100420;
        public static final int white = 2131100425;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_btn_login = 2131230841;
        public static final int ic_about = 2131230884;
        public static final int ic_alamat = 2131230885;
        public static final int ic_banner1 = 2131230887;
        public static final int ic_banner2 = 2131230888;
        public static final int ic_banner3 = 2131230889;
        public static final int ic_baseline_add_24 = 2131230890;
        public static final int ic_baseline_apps_24 = 2131230891;
        public static final int ic_baseline_arrow_back_ios = 2131230892;
        public static final int ic_baseline_assignment_24 = 2131230893;
        public static final int ic_baseline_info_danger = 2131230894;
        public static final int ic_baseline_info_success = 2131230895;
        public static final int ic_baseline_info_warning = 2131230896;
        public static final int ic_belum_bisa_absen_illustration = 2131230897;
        public static final int ic_calendar = 2131230898;
        public static final int ic_contact = 2131230901;
        public static final int ic_default = 2131230902;
        public static final int ic_logo = 2131230904;
        public static final int ic_logout = 2131230905;
        public static final int ic_nama = 2131230913;
        public static final int ic_password = 2131230914;
        public static final int ic_pengaduan = 2131230915;
        public static final int ic_proses = 2131230916;
        public static final int ic_retangle_button = 2131230917;
        public static final int ic_retangle_button_off = 2131230918;
        public static final int ic_retangle_edittext = 2131230919;
        public static final int ic_retangle_header = 2131230920;
        public static final int ic_status_danger = 2131230922;
        public static final int ic_status_primary = 2131230923;
        public static final int ic_status_success = 2131230924;
        public static final int ic_status_warning = 2131230925;
        public static final int ic_update = 2131230926;
        public static final int ic_user = 2131230927;
        public static final int ic_username = 2131230928;
        public static final int no_internet = 2131230989;
        public static final int no_pictures = 2131230990;

        private drawable() {
        }
    }

    public static final class font {
        public static final int ml = 2131296256;
        public static final int mm = 2131296257;
        public static final int mo_li = 2131296258;
        public static final int mo_me = 2131296259;
        public static final int mo_re = 2131296260;
        public static final int montserrat_bold = 2131296261;
        public static final int montserrat_light = 2131296262;
        public static final int montserrat_semibold = 2131296263;
        public static final int mr = 2131296264;
        public static final int myprior = 2131296265;

        private font() {
        }
    }

    public static final class id {
        public static final int SearchView = 2131361804;
        public static final int btnAbout = 2131361894;
        public static final int btnAdd = 2131361895;
        public static final int btnChange = 2131361896;
        public static final int btnFoto = 2131361897;
        public static final int btnLogin = 2131361898;
        public static final int btnLogout = 2131361899;
        public static final int btnPengaduan = 2131361900;
        public static final int btnProfile = 2131361901;
        public static final int btnRegister = 2131361902;
        public static final int btnSimpan = 2131361903;
        public static final int btnTidak = 2131361904;
        public static final int btnUpdate = 2131361905;
        public static final int btnYa = 2131361906;
        public static final int cardBack = 2131361912;
        public static final int cardBanner = 2131361913;
        public static final int cardFoto = 2131361914;
        public static final int cardHeader = 2131361915;
        public static final int cardSearch = 2131361916;
        public static final int edtAlamat = 2131361988;
        public static final int edtContact = 2131361989;
        public static final int edtDeskripsi = 2131361990;
        public static final int edtJudul = 2131361991;
        public static final int edtLokasi = 2131361992;
        public static final int edtNama = 2131361993;
        public static final int edtNewConfrimationPassword = 2131361994;
        public static final int edtNewPassword = 2131361995;
        public static final int edtOldPassword = 2131361996;
        public static final int edtPassword = 2131361997;
        public static final int edtUsername = 2131361998;
        public static final int iconStatus = 2131362042;
        public static final int imageSlider = 2131362049;
        public static final int imageView = 2131362050;
        public static final int img = 2131362052;
        public static final int imgBukti = 2131362053;
        public static final int imgFoto = 2131362054;
        public static final int imgKategori = 2131362055;
        public static final int imgLogo = 2131362056;
        public static final int imgLokasi = 2131362057;
        public static final int imgNomor = 2131362058;
        public static final int imgOpd = 2131362059;
        public static final int imgRespon = 2131362060;
        public static final int imgSumber = 2131362061;
        public static final int imgTanggal = 2131362062;
        public static final int ketStatus = 2131362073;
        public static final int layoutDetail = 2131362076;
        public static final int layoutHeader = 2131362077;
        public static final int layoutInfo = 2131362078;
        public static final int layoutKeterangan = 2131362079;
        public static final int layoutMenu = 2131362080;
        public static final int layoutMenu2 = 2131362081;
        public static final int layoutPassword = 2131362082;
        public static final int layoutStatus = 2131362083;
        public static final int listData = 2131362092;
        public static final int listJenis = 2131362093;
        public static final int listKota = 2131362094;
        public static final int listRespon = 2131362096;
        public static final int progressBar = 2131362199;
        public static final int swipe_refresh_layout = 2131362288;
        public static final int textView = 2131362310;
        public static final int textView2 = 2131362311;
        public static final int textView4 = 2131362312;
        public static final int title = 2131362324;
        public static final int tv_desc = 2131362339;
        public static final int tv_title = 2131362340;
        public static final int txtAlamat = 2131362341;
        public static final int txtContact = 2131362342;
        public static final int txtDetail = 2131362343;
        public static final int txtJenis = 2131362344;
        public static final int txtJudul = 2131362345;
        public static final int txtKategori = 2131362346;
        public static final int txtKeterangan = 2131362347;
        public static final int txtLogin = 2131362348;
        public static final int txtMasyarakat = 2131362349;
        public static final int txtNama = 2131362350;
        public static final int txtNomor = 2131362351;
        public static final int txtOpd = 2131362352;
        public static final int txtPetugas = 2131362353;
        public static final int txtRegister = 2131362354;
        public static final int txtSubTitle = 2131362355;
        public static final int txtSumber = 2131362356;
        public static final int txtTanggal = 2131362357;
        public static final int txtTitle = 2131362358;
        public static final int txtTitleAlamat = 2131362359;
        public static final int txtTitleBukti = 2131362360;
        public static final int txtTitleContact = 2131362361;
        public static final int txtTitleDeskripsi = 2131362362;
        public static final int txtTitleFoto = 2131362363;
        public static final int txtTitleId = 2131362364;
        public static final int txtTitleJenis = 2131362365;
        public static final int txtTitleJudul = 2131362366;
        public static final int txtTitleKategori = 2131362367;
        public static final int txtTitleKota = 2131362368;
        public static final int txtTitleLokasi = 2131362369;
        public static final int txtTitleNama = 2131362370;
        public static final int txtTitleOpd = 2131362371;
        public static final int txtTitleStatus = 2131362372;
        public static final int txtTitleSumber = 2131362373;
        public static final int txtTitleTanggal = 2131362374;
        public static final int viewBottom = 2131362381;
        public static final int viewBukti = 2131362382;
        public static final int viewDeskripsi = 2131362383;
        public static final int viewFoto = 2131362384;
        public static final int viewJenis = 2131362385;
        public static final int viewJudul = 2131362386;
        public static final int viewKota = 2131362387;
        public static final int viewLoad = 2131362388;
        public static final int viewLokasi = 2131362389;
        public static final int viewNewConfrimationPassword = 2131362390;
        public static final int viewNewPassword = 2131362391;
        public static final int viewOldPassword = 2131362392;
        public static final int viewStatus = 2131362393;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_change_password = 2131558428;
        public static final int activity_detail_pengaduan = 2131558429;
        public static final int activity_login = 2131558430;
        public static final int activity_main = 2131558431;
        public static final int activity_pengaduan = 2131558432;
        public static final int activity_pengaduan_add = 2131558433;
        public static final int activity_pengaduan_delete = 2131558434;
        public static final int activity_pengaduan_detail = 2131558435;
        public static final int activity_profile = 2131558436;
        public static final int activity_register = 2131558437;
        public static final int activity_splashscreen = 2131558438;
        public static final int activity_update = 2131558439;
        public static final int form_acc = 2131558456;
        public static final int row_list = 2131558525;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820572;

        private string() {
        }
    }

    public static final class style {
        public static final int AppSearchView = 2131886089;
        public static final int Theme_SILakeh112 = 2131886702;

        private style() {
        }
    }

    private R() {
    }
}
