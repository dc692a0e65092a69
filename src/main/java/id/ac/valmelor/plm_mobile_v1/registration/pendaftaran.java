/*
 * Collects a new student's registration form and posts it to a server. onCreate binds the form
 * widgets, shows today's date in the registration-date view and wires the date button to a
 * DatePickerDialog that writes the birth date. Pressing the submit button runs onClick, which
 * checks the required text fields in a fixed order and stops at the first empty one. When all are
 * filled, it asks for confirmation. "Yes" shows the progress dialog and calls addStudent, which
 * reads every widget into final strings and starts an AsyncTask. The task posts them through
 * RequestHendler, then dismisses both dialogs, toasts the server's reply and closes the activity.
 */
package id.ac.valmelor.plm_mobile_v1.registration;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import id.ac.valmelor.plm_mobile_v1.R;
import id.ac.valmelor.plm_mobile_v1.registration.data_daftar.RequestHendler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class pendaftaran extends AppCompatActivity implements View.OnClickListener{
    private Button buttonAdd;
    private EditText txt_nama;
    private EditText txt_tempat;
    private TextView txt_tgl;
    private Spinner txt_agama;
    private Spinner txt_b_kuliah;
    private EditText txt_alamat_m;
    private EditText txt_tlp;
    private EditText txt_email;
    private EditText txt_ayah;
    private EditText txt_telp_a;
    private Spinner txt_agama_a;
    private Spinner txt_pekerjaan_a;
    private EditText txt_alamat_a;
    private Spinner txt_pendidikan_a;
    private EditText txt_ibu;
    private EditText txt_telp_b;
    private Spinner txt_agama_b;
    private Spinner txt_pekerjaan_b;
    private EditText txt_alamat_b;
    private Spinner txt_pendidikan_b;
    private EditText txt_a_skl;
    private EditText txt_kota;
    private EditText txt_jurusan;
    private EditText txt_tahun_l;
    private Spinner txt_lks_kmps;
    private Spinner txt_kosentrasi;
    private TextView txt_tgl_d;
    private Spinner txt_p_kelas;
    private EditText txt_kantor;
    private EditText txt_alamat_k;
    private EditText txt_telp_k;
    private EditText txt_web_k;
    /**
     * Set only inside addStudent, from whichever button is checked in its group at send time.
     */
    private RadioButton rbjenisk;
    private RadioButton rbstatus;
    /**
     * Uses Locale.US so the birth date always has ASCII digits, whatever the device locale.
     */
    private SimpleDateFormat dateFormat;
    private TextView tgl_lahir_result;
    private DatePickerDialog datePickerDialog;
    /**
     * Created in the "Yes" handler just before addStudent runs. onPostExecute dismisses it, so
     * addStudent relies on being called only from there.
     */
    private ProgressDialog progress;
    private TextView tgl_saatini;
    /**
     * Calendar months are 0-based, hence month + 1. Day and month are not zero-padded: day 5 with
     * month index 2 gives "5/3/" followed by the year.
     */
    public String getCurrentDate() {

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);


        return (day) + "/" + (month + 1) + "/" + year;

    }

    /**
     * A field initializer, so it runs when the activity object is constructed, before onCreate.
     * The date shown and sent is fixed at that moment, in the device's default time zone.
     */
    String tanggal_sekarang = this.getCurrentDate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pendaftaran);
        // Zero-padded day-month-year: day 5 with month index 2 becomes "05-03-" plus the year.
        // This differs from the d/M/yyyy form of the registration date.
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Points to the same view as txt_tgl, so the picked birth date is exactly what validation
        // checks and addStudent sends.
        tgl_lahir_result = (TextView) findViewById(R.id.tgl_lahir);
        btn_tgl = (Button) findViewById(R.id.tanggal);
        btn_tgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
        // Shares its view with txt_tgl_d, so the registration date sent is the one displayed.
        tgl_saatini = (TextView)findViewById(R.id.tanggalsaatini);
        tgl_saatini.setText(tanggal_sekarang);
        txt_nama = (EditText)findViewById(R.id.nama);
        txt_tempat = (EditText)findViewById(R.id.tempat);
        txt_tgl = (TextView)findViewById(R.id.tgl_lahir);
        txt_agama= (Spinner)findViewById(R.id.sagama);
        txt_b_kuliah = (Spinner)findViewById(R.id.sbiaya);
        txt_alamat_m = (EditText)findViewById(R.id.alamat);
        txt_tlp = (EditText)findViewById(R.id.nohp);
        txt_email = (EditText)findViewById(R.id.email);
        txt_ayah = (EditText)findViewById(R.id.nama_ayah);
        txt_telp_a = (EditText)findViewById(R.id.telp_ayah);
        txt_agama_a = (Spinner)findViewById(R.id.sagama_ayah);
        txt_pekerjaan_a = (Spinner)findViewById(R.id.sagama_pekerjaan_ayah);
        txt_pendidikan_a = (Spinner)findViewById(R.id.sagama_pendidikan_ayah);
        txt_alamat_a = (EditText)findViewById(R.id.alamat_ayah);
        txt_ibu = (EditText)findViewById(R.id.nama_ibu);
        txt_telp_b = (EditText)findViewById(R.id.telp_ibu);
        txt_agama_b = (Spinner)findViewById(R.id.sagama_ibu);
        txt_pekerjaan_b = (Spinner)findViewById(R.id.sagama_pekerjaan_ibu);
        txt_pendidikan_b = (Spinner)findViewById(R.id.sagama_pendidikan_ibu);
        txt_alamat_b = (EditText)findViewById(R.id.alamat_ibu);
        txt_a_skl = (EditText)findViewById(R.id.asal_Sekolah);
        txt_kota = (EditText)findViewById(R.id.kota_sekolah);
        txt_jurusan = (EditText)findViewById(R.id.jurusan_sekolah);
        txt_tahun_l = (EditText)findViewById(R.id.tahun_lulus);
        txt_lks_kmps = (Spinner)findViewById(R.id.slokasi_kampus);
        txt_kosentrasi = (Spinner)findViewById(R.id.sprog_stud);
        txt_tgl_d = (TextView)findViewById(R.id.tanggalsaatini);
        txt_p_kelas = (Spinner)findViewById(R.id.sjenis_kelas);
        txt_kantor = (EditText)findViewById(R.id.nama_kantor);
        txt_alamat_k = (EditText)findViewById(R.id.alamat_kantor);
        txt_telp_k = (EditText)findViewById(R.id.telp_kantor);
        txt_web_k = (EditText)findViewById(R.id.web_kantor);

        // The activity itself is the listener, and onClick tells this button apart by reference.
        buttonAdd = (Button)findViewById(R.id.btndaftar);
        buttonAdd.setOnClickListener(this);

    }

    private Button btn_tgl;
    /**
     * Opens the picker at today's date. Picking a date overwrites the birth-date text, and
     * cancelling leaves it as it was.
     */
    private void showDateDialog(){
        Calendar newCalendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // DatePicker months are 0-based like Calendar's, so monthOfYear is passed
                // unchanged. The time of day is kept but is not formatted.
                newDate.set(year, monthOfYear, dayOfMonth);
                tgl_lahir_result.setText(dateFormat.format(newDate.getTime()));
            }
        },newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void addStudent(){
        // Every value is read here on the main thread, before the task starts, because
        // doInBackground must not touch views. They are final so the local task class can capture
        // them.
        final String nama = txt_nama.getText().toString().trim();
        final String tempat = txt_tempat.getText().toString().trim();
        final String tgl_l=txt_tgl.getText().toString().trim();
        // The checked buttons are looked up when the form is sent, so the labels sent are the
        // user's choice. getCheckedRadioButtonId returns -1 when nothing is checked. Then
        // findViewById gives null and getText throws, so each group needs a button checked by
        // default in the layout.
        rbjenisk = (RadioButton)findViewById(((RadioGroup)findViewById(R.id.rgjk)).getCheckedRadioButtonId());
        rbstatus = (RadioButton)findViewById(((RadioGroup)findViewById(R.id.rgs)).getCheckedRadioButtonId());
        final String jk=rbjenisk.getText().toString().trim();
        final String st=rbstatus.getText().toString().trim();
        // getSelectedItem returns null for a spinner with no entries, and toString would then
        // throw. Each spinner therefore needs at least one entry.
        final String agama=txt_agama.getSelectedItem().toString().trim();
        final String b_kuliah=txt_b_kuliah.getSelectedItem().toString().trim();
        final String alamat_m=txt_alamat_m.getText().toString().trim();
        final String telepon=txt_tlp.getText().toString().trim();
        final String email=txt_email.getText().toString().trim();
        final String kantor=txt_kantor.getText().toString().trim();
        final String alamat_k=txt_alamat_k.getText().toString().trim();
        final String telp_k=txt_telp_k.getText().toString().trim();
        final String web_k=txt_web_k.getText().toString().trim();
        final String ayah=txt_ayah.getText().toString().trim();
        final String telp_a=txt_telp_a.getText().toString().trim();
        final String agama_a=txt_agama_a.getSelectedItem().toString().trim();
        final String pekerjaan_a=txt_pekerjaan_a.getSelectedItem().toString().trim();
        final String pendidikan_a=txt_pendidikan_a.getSelectedItem().toString().trim();
        final String alamat_a=txt_alamat_a.getText().toString().trim();
        final String ibu=txt_ibu.getText().toString().trim();
        final String telp_b=txt_telp_b.getText().toString().trim();
        final String agama_b=txt_agama_b.getSelectedItem().toString().trim();
        final String pekerjaan_b=txt_pekerjaan_b.getSelectedItem().toString().trim();
        final String pendidikan_b=txt_pendidikan_b.getSelectedItem().toString().trim();
        final String alamat_b=txt_alamat_b.getText().toString().trim();
        final String asal_sekolah=txt_a_skl.getText().toString().trim();
        final String kota=txt_kota.getText().toString().trim();
        final String jurusan=txt_jurusan.getText().toString().trim();
        final String tahun_lulus=txt_tahun_l.getText().toString().trim();
        final String lokasi_kampus=txt_lks_kmps.getSelectedItem().toString().trim();
        final String konsentrasi=txt_kosentrasi.getSelectedItem().toString().trim();
        final String pilihan_k=txt_p_kelas.getSelectedItem().toString().trim();
        // Sent in d/M/yyyy form, while tgl_l uses dd-MM-yyyy, so the server receives two date
        // formats.
        final String tgl_daftar=txt_tgl_d.getText().toString().trim();

        // Declared inside addStudent so it can capture the final strings. A new instance is
        // created and run on each confirmed submit.
        class daftar_mahasiswa extends AsyncTask<Void,Void,String> {

           ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Not cancelable, so the user cannot back out while the request is in flight. It
                // appears on top of the progress dialog the "Yes" handler already showed.
                loading = ProgressDialog.show(pendaftaran.this, "Menambahkan...", "Tunggu...", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();
                progress.dismiss();
					 Toast.makeText(pendaftaran.this, s,Toast.LENGTH_LONG).show();
                finish();
            }



            @Override
            protected String doInBackground(Void... v) {
              // These keys are the field names the server script reads. They differ from the
              // widget names, e.g. "nama_l" carries the full name and "tgl_d" the registration
              // date. Renaming one here needs the same change on the server.
              HashMap<String,String> params = new HashMap<>();
              params.put("nama_l",nama);
              params.put("tempat_l",tempat);
              params.put("tgl_l",tgl_l);
              params.put("jk",jk);
              params.put("status",st);
              params.put("agama",agama);
              params.put("b_kuliah",b_kuliah);
              params.put("alamat_m",alamat_m);
              params.put("tlp_m",telepon);
              params.put("email",email);
              params.put("kantor",kantor);
              params.put("alamat_k",alamat_k);
              params.put("telp_k",telp_k);
              params.put("web_k",web_k);
              params.put("ayah",ayah);
              params.put("telp_a",telp_a);
              params.put("agama_a",agama_a);
              params.put("pekerjaan_a",pekerjaan_a);
              params.put("pendidikan_a",pendidikan_a);
              params.put("alamat_a",alamat_a);
              params.put("ibu",ibu);
              params.put("telp_b",telp_b);
              params.put("agama_b",agama_b);
              params.put("pekerjaan_b",pekerjaan_b);
              params.put("pendidikan_b",pendidikan_b);
              params.put("alamat_b",alamat_b);
              params.put("a_skl",asal_sekolah);
              params.put("kota",kota);
              params.put("jurusan",jurusan);
              params.put("tahun_l",tahun_lulus);
              params.put("lks_kmps",lokasi_kampus);
              params.put("kosentrasi",konsentrasi);
              params.put("p_kelas",pilihan_k);
              params.put("tgl_d",tgl_daftar);

              // Runs on the background thread. Whatever sendPostRequest returns becomes the
              // argument s of onPostExecute.
              RequestHendler rh = new RequestHendler();
              return rh.sendPostRequest("https://campus.example/connection/mobile/simpan.php",params);
            }
        }

        // AsyncTask runs its tasks on a single serial executor by default, so two submits would be
        // sent one after the other.
        new daftar_mahasiswa().execute();

    }

    @Override
    public void onClick(View v) {
        if(v == buttonAdd){
            // Checks the untrimmed length, so a field holding only spaces passes here but is sent
            // as an empty string after trim in addStudent.
            if (txt_nama.getText().toString().length() == 0) {
                txt_nama.setError("Data wajib diisi");
                txt_nama.requestFocus();
                Toast.makeText(getApplicationContext(), "Nama wajib diisi", Toast.LENGTH_LONG).
                        show();
            } else if (txt_tempat.getText().toString().length() == 0) {
                txt_tempat.setError("Data wajib diisi");
                Toast.makeText(getApplicationContext(), "Tempat lahir wajib diisi", Toast.LENGTH_LONG).show();
                txt_tempat.requestFocus();
            } else if (txt_tgl.getText().toString().length() == 0) {
                txt_tgl.setError("Data wajib diisi");
                Toast.makeText(getApplicationContext(), "Tanggal lahir wajib diisi", Toast.LENGTH_LONG).show();
                txt_tgl.requestFocus();
            } else if (txt_alamat_m.getText().toString().length() == 0) {
                txt_alamat_m.setError("Data wajib diisi");
                Toast.makeText(getApplicationContext(), "Alamat wajib diisi", Toast.LENGTH_LONG).show();
                txt_alamat_m.requestFocus();
            } else if (txt_tlp.getText().toString().length() == 0) {
                txt_tlp.setError("Data wajib diisi");
                Toast.makeText(getApplicationContext(), "Nomor telepon wajib diisi", Toast.LENGTH_LONG).show();
                txt_tlp.requestFocus();
            } else if (txt_email.getText().toString().length() == 0) {
                txt_email.setError("Data wajib diisi");
                Toast.makeText(getApplicationContext(), "Email wajib diisi",
                        Toast.LENGTH_LONG).
                        show();
                txt_email.requestFocus();
            } else if (txt_ayah.getText().toString().length() == 0) {
                txt_ayah.setError("Data wajib diisi");
                Toast.makeText(getApplicationContext(), "Nama Ayah wajib diisi", Toast.LENGTH_LONG).show();
                txt_ayah.requestFocus();
            } else if (txt_alamat_a.getText().toString().length() == 0) {
                txt_alamat_a.setError("Data wajib diisi");
                Toast.makeText(getApplicationContext(), "Alamat Ayah wajib diisi", Toast.LENGTH_LONG).
                        show();
                txt_alamat_a.requestFocus();
            } else if (txt_ibu.getText().toString().length() == 0) {
                txt_ibu.setError("Data wajib diisi");
                Toast.makeText(getApplicationContext(), "Nama Ibu wajib diisi", Toast.LENGTH_LONG).
                        show();
                txt_ibu.requestFocus();
            } else if (txt_alamat_b.getText().toString().length() == 0) {
                txt_alamat_b.setError("Data wajib diisi");
                Toast.makeText(getApplicationContext(), "Alamat Ibu wajib diisi", Toast.LENGTH_LONG).
                        show();
                txt_alamat_b.requestFocus();
            } else if (txt_a_skl.getText().toString().length() == 0) {
                txt_a_skl.setError("Data wajib diisi");
                Toast.makeText(getApplicationContext(), "Asal Sekolah wajib diisi", Toast.LENGTH_LONG).
                        show();
                    txt_a_skl.requestFocus();
            } else if (txt_kota.getText().toString().length() == 0) {
                txt_kota.setError("Data wajib diisi");
                Toast.makeText(getApplicationContext(), "Kota Asal Sekolah wajib diisi", Toast.LENGTH_LONG).
                        show();
                txt_kota.requestFocus();
            } else if (txt_jurusan.getText().toString().length() == 0) {
                txt_jurusan.setError("Data wajib diisi");
                Toast.makeText(getApplicationContext(), "Jurusan Sekolah wajib diisi", Toast.LENGTH_LONG).
                        show();
                txt_jurusan.requestFocus();
            } else if (txt_tahun_l.getText().toString().length() == 0) {
                txt_tahun_l.setError("Data wajib diisi");
                Toast.makeText(getApplicationContext(), "Tahun Lulus wajib diisi", Toast.LENGTH_LONG).
                    show();
                txt_tahun_l.requestFocus();
            }else{
                // Reached only when every checked field is non-empty. The dialog is not
                // cancelable, so only "Yes" or "Cancel" closes it.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Apakah data yang anda masukkan sudah benar?");
                alertDialogBuilder
                        .setMessage("Klik YES untuk melanjutkan pendaftaran")
                        .setIcon(R.mipmap.ic_launcher)
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // A fresh dialog is created for each confirmation, replacing the
                                // reference that onPostExecute will dismiss.
                                progress = new ProgressDialog(pendaftaran.this);
                                progress.setCancelable(false);
                                progress.setMessage("Loading ...");
                                progress.show();
                                // The screen closes in onPostExecute, once the server has replied.
                                addStudent();

                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Only closes the confirmation dialog. The form and its contents
                                // stay as they were.
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();


                alertDialog.show();
                }
        }

    }
}
