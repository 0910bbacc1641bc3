package br.com.telrifen.rbctv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test (the test run leaves it out): starts the stubs/ server, launches the
 * activity that the manifest names as launcher, waits for the live screen's reply, prints the
 * texts on screen and writes target/inicio.png. Run with: mvn test -Dtest=Inicio
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Inicio extends TesteComServidor {

    /**
     * Resolves the launcher activity from the manifest and waits for its first reply, so only the
     * stub server's data is ever shown or saved.
     */
    @Test
    public void inicia() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent lancador = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails here if the package has no launcher intent or the launcher class is not an
        // Activity.
        Activity activity = abre(Class.forName(lancador.getComponent().getClassName()).asSubclass(Activity.class), lancador);
        // The live screen hides its progress view once its reply is handled; espera gives up after
        // about 5 s.
        espera(() -> activity.findViewById(R.id.progresso).getVisibility() == View.INVISIBLE);

        View tela = activity.getWindow().getDecorView();
        imprime(tela);
        // createBitmap throws on a zero width or height, so this relies on setup() in abre having
        // laid the window out.
        Bitmap imagem = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
        tela.draw(new Canvas(imagem));
        try (OutputStream saida = new FileOutputStream("target/inicio.png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            imagem.compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        System.out.println("Tela salva em target/inicio.png");
    }

    private static void imprime(View view) {
        // Prints only shown, non-empty texts; hidden views and empty labels are skipped, but their
        // children are still visited.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                imprime(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
