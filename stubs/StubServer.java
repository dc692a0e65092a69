/*
 * Stand-in for the campus server (campus.example) and the portal server (portal.example), whose PHP
 * pages can't be had here. It does their work for real, over TLS on 127.0.0.1:443:
 *   POST /connection/mobile/simpan.php   stores one registration (one form-encoded line in the store)
 *   GET  /connection/mobile/tampil.php   {"pmb":[...]} with every stored registration
 *   GET  /Connections/mobile/{testimoni,agenda,gallery}.php   built from stubs/data/NAME.tsv, read at
 *        every request: a header line of keys, then one row a line, tab-separated
 *   GET  /admin/NAME and /gambar/thumb/NAME   the pictures in stubs/admin and stubs/thumb
 * Run it through stubs/with-server.sh, which makes its key store and waits for the port:
 *   java stubs/StubServer.java STUBS_DIR KEYSTORE PASSWORD STORE_FILE
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    /** The form's field names, each beside the name that tampil.php gives it. */
    static final String[][] NAMES = {
            {"nama_l", "namalengkap"}, {"tempat_l", "tempatlahir"}, {"tgl_l", "tgl"}, {"jk", "jeniskelamin"},
            {"status", "status"}, {"agama", "agama"}, {"b_kuliah", "biayakuliah"}, {"alamat_m", "alamatmhs"},
            {"tlp_m", "telepon"}, {"email", "email"}, {"kantor", "namakantor"}, {"alamat_k", "alamatkantor"},
            {"telp_k", "telpkantor"}, {"web_k", "webkantor"}, {"ayah", "namaayah"}, {"telp_a", "teleponayah"},
            {"agama_a", "agamaayah"}, {"pekerjaan_a", "pekerjaanayah"}, {"pendidikan_a", "penditrakhirayah"},
            {"alamat_a", "alamatayah"}, {"ibu", "namaibu"}, {"telp_b", "teleponibu"}, {"agama_b", "agamaibu"},
            {"pekerjaan_b", "pekerjaanibu"}, {"pendidikan_b", "penditrakhiribu"}, {"alamat_b", "alamatibu"},
            {"a_skl", "asalsekolah"}, {"kota", "kota"}, {"jurusan", "jurusan"}, {"tahun_l", "tahunlulus"},
            {"lks_kmps", "lokasikampus"}, {"kosentrasi", "konsentrasi"}};

    static Path stubs;
    static Path store;

    public static void main(String[] args) throws Exception {
        stubs = Paths.get(args[0]);
        char[] password = args[2].toCharArray();
        store = Paths.get(args[3]);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[1])) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/connection/mobile/simpan.php", StubServer::simpan);
        server.createContext("/connection/mobile/tampil.php", StubServer::tampil);
        for (String list : new String[]{"testimoni", "agenda", "gallery"}) {
            server.createContext("/Connections/mobile/" + list + ".php", ex -> fromDataFile(ex, list));
        }
        server.createContext("/admin/", ex -> picture(ex, "/admin/", "admin"));
        server.createContext("/gambar/thumb/", ex -> picture(ex, "/gambar/thumb/", "thumb"));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("stand-in server on https://127.0.0.1:443");
    }

    static void simpan(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("POST")) {
            send(ex, 405, "text/plain", "Gunakan POST".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String nama = parseForm(body).getOrDefault("nama_l", "").trim();
        String reply;
        if (nama.isEmpty()) {
            reply = "Gagal menyimpan: nama_l kosong";
        } else {
            synchronized (StubServer.class) {
                Files.createDirectories(store.toAbsolutePath().getParent());
                Files.write(store, (body + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            reply = "Pendaftaran " + nama + " berhasil disimpan";
        }
        send(ex, 200, "text/plain; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    static void tampil(HttpExchange ex) throws IOException {
        List<String> lines;
        synchronized (StubServer.class) {
            lines = Files.exists(store) ? Files.readAllLines(store, StandardCharsets.UTF_8) : new ArrayList<>();
        }
        List<String> rows = new ArrayList<>();
        for (String line : lines) {
            if (line.isEmpty()) {
                continue;
            }
            Map<String, String> form = parseForm(line);
            StringBuilder row = new StringBuilder("{\"iddaftar\":").append(quote(String.valueOf(rows.size() + 1)));
            for (String[] name : NAMES) {
                row.append(',').append(quote(name[1])).append(':').append(quote(form.getOrDefault(name[0], "")));
            }
            rows.add(row.append('}').toString());
        }
        sendJson(ex, "pmb", rows);
    }

    static void fromDataFile(HttpExchange ex, String list) throws IOException {
        List<String> lines = Files.readAllLines(stubs.resolve("data").resolve(list + ".tsv"), StandardCharsets.UTF_8);
        String[] keys = lines.get(0).split("\t");
        List<String> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) {
                continue;
            }
            String[] values = line.split("\t", -1);
            StringBuilder row = new StringBuilder("{");
            for (int i = 0; i < keys.length; i++) {
                row.append(i > 0 ? "," : "").append(quote(keys[i])).append(':')
                        .append(quote(i < values.length ? values[i] : ""));
            }
            rows.add(row.append('}').toString());
        }
        sendJson(ex, list, rows);
    }

    static void picture(HttpExchange ex, String prefix, String folder) throws IOException {
        String name = ex.getRequestURI().getPath().substring(prefix.length());
        Path file = stubs.resolve(folder).resolve(name);
        if (name.isEmpty() || name.contains("/") || name.startsWith(".") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "Tidak ditemukan".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "image/png", Files.readAllBytes(file));
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static String quote(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    static void sendJson(HttpExchange ex, String array, List<String> rows) throws IOException {
        String json = "{" + quote(array) + ":[" + String.join(",", rows) + "]}";
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
