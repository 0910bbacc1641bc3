/*
 * Checks ErrorUtils.parseError in two cases. A real error from the stub server must yield the
 * status and message it sent. A body that is not JSON must yield an APIError with status 0 and no
 * message.
 */
package br.com.telrifen.rbctv.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import br.com.telrifen.rbctv.TesteComServidor;
import br.com.telrifen.rbctv.model.APIError;
import br.com.telrifen.rbctv.model.ProgramaDiaGrade;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.Test;

public class ErrorUtilsTest extends TesteComServidor {

    @Test
    public void respostaComErroViraAPIError() throws Exception {
        // The schedule has no day 9: the server answers 404 with statusCode and message.
        Response<ProgramaDiaGrade> resposta = IApiRbc.retrofit.create(IApiRbc.class).grade(1, 1, "tv", 9).execute();
        // execute returns error replies instead of throwing, so the reply can be handed straight
        // to parseError.
        assertFalse(resposta.isSuccessful());
        APIError erro = ErrorUtils.parseError(resposta);
        assertEquals(404, erro.status());
        assertEquals("Não encontrado: /v2/programa-grade", erro.message());
    }

    @Test
    public void corpoQueNaoEJsonDaUmAPIErrorVazio() {
        // An HTML body cannot be parsed as JSON; parseError must still return an APIError, with
        // status 0 and a null message, rather than throw.
        Response<?> resposta = Response.error(502, ResponseBody.create(MediaType.get("text/html"), "<html>Bad gateway</html>"));
        APIError erro = ErrorUtils.parseError(resposta);
        assertEquals(0, erro.status());
        assertNull(erro.message());
    }
}
