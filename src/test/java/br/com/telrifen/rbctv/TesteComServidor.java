package br.com.telrifen.rbctv;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import br.com.telrifen.rbctv.activity.MainActivity;
import br.com.telrifen.rbctv.stubs.ServidorStub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app under Robolectric against the stubs/ server, started once per run before any API
 * class is touched, with the app's two URL settings pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TesteComServidor {

    /**
     * Static, so the one server and its address are shared by every test class run in this JVM.
     */
    private static String endereco;
    private final List<ActivityController<?>> abertas = new ArrayList<>();

    @BeforeClass
    public static synchronized void iniciaServidor() throws IOException {
        // The properties only count if they are set before an API class is first touched. The null
        // check and synchronized keep a second server from starting.
        if (endereco == null) {
            endereco = ServidorStub.inicia();
            System.setProperty("rbctv.api.url", endereco + "/v2/");
            System.setProperty("rbctv.youtube.url", endereco + "/youtube/v3/");
        }
    }

    /** Destroys the test's activities, so that their fragments leave the EventBus. */
    @After
    public void fechaTelas() {
        // Runs the lifecycle down in order for every activity opened through abre or controla, so
        // no fragment stays subscribed into the next test.
        for (ActivityController<?> tela : abertas) {
            tela.pause().stop().destroy();
        }
    }

    protected <T extends Activity> T abre(Class<T> classe, Intent intent) {
        return controla(classe, intent).get();
    }

    protected <T extends Activity> ActivityController<T> controla(Class<T> classe, Intent intent) {
        // setup() creates, starts, resumes and shows the activity, so its views are laid out on
        // return. It is recorded here for fechaTelas.
        ActivityController<T> tela = Robolectric.buildActivity(classe, intent).setup();
        abertas.add(tela);
        return tela;
    }

    /** A reply with an error status, whose body Retrofit leaves null. */
    protected static <T> Response<T> erro() {
        // Response.error requires a non-2xx code. The body is the placeholder "{}".
        return Response.error(500, ResponseBody.create(MediaType.get("application/json"), "{}"));
    }

    /** Launches MainActivity and picks an item of its options menu. */
    protected MainActivity escolheNoMenu(int item) {
        MainActivity activity = abre(MainActivity.class, null);
        // The menu is inflated into a MenuBuilder so its items can be passed straight to
        // onOptionsItemSelected.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(item));
        // Runs the fragment commit that mostra posts, so the new fragment is in the container on
        // return.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The server's own reply to a path, to compare with what the app shows. */
    protected static JsonObject servidor(String caminho) throws IOException {
        // Asks the stub directly, not through the app, so the expected values are exactly what was
        // served.
        try (InputStreamReader leitor = new InputStreamReader(new URL(endereco + caminho).openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(leitor).getAsJsonObject();
        }
    }

    /** Lets the replies arrive through the main looper until the condition holds. */
    protected static void espera(BooleanSupplier condicao) throws InterruptedException {
        // Each round sleeps 10 ms of real time for the HTTP threads and advances the looper 10 ms
        // for posted callbacks. After 500 rounds, about 5 s, the assert fails.
        for (int i = 0; i < 500 && !condicao.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(condicao.getAsBoolean());
    }

    /** Binds the adapter's row in a holder of its own and reads a text of it. */
    @SuppressWarnings("unchecked")
    protected static String texto(RecyclerView lista, int posicao, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = lista.getAdapter();
        // A separate holder lets positions off screen be read without scrolling, and leaves the
        // list's own rows untouched.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(lista, adapter.getItemViewType(posicao));
        adapter.bindViewHolder(holder, posicao);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Taps the row shown at that position. */
    protected static void toca(RecyclerView lista, int posicao) {
        // posicao is a child index, so it means the same as an adapter position only while the
        // list is unscrolled.
        View linha = lista.getChildAt(posicao);
        float x = linha.getLeft() + linha.getWidth() / 2f;
        float y = linha.getTop() + linha.getHeight() / 2f;
        long agora = SystemClock.uptimeMillis();
        // Down and up share one time at the row's centre, so the gesture reads as a tap, not a
        // long press.
        lista.dispatchTouchEvent(MotionEvent.obtain(agora, agora, MotionEvent.ACTION_DOWN, x, y, 0));
        lista.dispatchTouchEvent(MotionEvent.obtain(agora, agora, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The intent as another activity gets it, its extras written to a Parcel and read back. */
    protected static Intent viaParcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Writing advances the position, so it is rewound before reading. The Parcel is recycled
        // only after the intent is rebuilt.
        parcel.setDataPosition(0);
        Intent lido = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return lido;
    }
}
