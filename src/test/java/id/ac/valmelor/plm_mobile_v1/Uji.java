package id.ac.valmelor.plm_mobile_v1;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the tests: taps as a user makes them, and waiting for the stand-in server. */
final class Uji {
    private Uji() {
    }

    /** Taps row {@code position} of a list, as a user does. */
    static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
    }

    /** Starts the screen that {@code from} asked for last, as the host does. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the launcher, taps its menu item {@code item} and starts the screen it opens. */
    static Activity fromLauncher(int item) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap((ListView) main.findViewById(R.id.main_list_menu), item);
        return next(main);
    }

    /** Runs the main looper, as the host does, until {@code done} holds; fails after 20 seconds. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs {@code step} with every connection sent to a port where nothing answers. */
    static void withoutServer(Runnable step) {
        ProxySelector before = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        try {
            step.run();
        } finally {
            ProxySelector.setDefault(before);
        }
    }

    /** The rows of a data file of the stand-in server (stubs/data), each a map from its header's keys. */
    static List<HashMap<String, String>> rows(String dataFile) throws IOException {
        List<String> lines = Files.readAllLines(Paths.get("stubs/data", dataFile), StandardCharsets.UTF_8);
        String[] keys = lines.get(0).split("\t");
        List<HashMap<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split("\t", -1);
            HashMap<String, String> row = new HashMap<>();
            for (int i = 0; i < keys.length; i++) {
                row.put(keys[i], values[i]);
            }
            rows.add(row);
        }
        return rows;
    }
}
