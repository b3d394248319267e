/*
 * Talks to the server replacement over plain HTTP with the JDK client and Gson, without the app.
 * call sends one request with the current token and fails the test unless the answer's code is 0.
 * The test signs in and keeps the returned token for the calls that follow.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;

/**
 * The server replacement over HTTP: sign in with phone and code, publish a room, find it by
 * search, open its detail.
 */
public class StubServerTest {

    private final HttpClient http = HttpClient.newHttpClient();
    private final Gson gson = new Gson();
    private String base;
    private String token = "";

    private Map<?, ?> call(String method, String path, Object body) throws Exception {
        // The token header goes with every call; it is empty until sign-in sets it from the login
        // answer.
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(base + path)).header("token", token);
        if (body == null) {
            b.method(method, HttpRequest.BodyPublishers.noBody());
        } else {
            b.header("Content-Type", "application/json").method(method, HttpRequest.BodyPublishers.ofString(gson.toJson(body)));
        }
        // Gson reads every JSON number into a Map as a Double, hence 0.0; the whole response is
        // the failure message.
        Map<?, ?> resp = gson.fromJson(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body(), Map.class);
        assertEquals(resp.toString(), 0.0, resp.get("code"));
        return resp;
    }

    @Test
    public void signInPublishSearchAndOpen() throws Exception {
        base = StubServer.start(0);
        // %25s is the percent-encoded form of %s, so the decoded path holds a literal %s.
        call("POST", "users/%25s/captcha", Map.of("phone", "13800001111", "type", "sms"));
        String code = StubServer.sentCode("13800001111");
        assertNotNull(code);
        Map<?, ?> login = (Map<?, ?>) call("POST", "users/oauth", Map.of("phone", "13800001111", "captcha", code)).get("result");
        token = (String) login.get("token");
        assertNotNull(token);

        Map<?, ?> room = (Map<?, ?>) call("POST", "rooms/%25s/createroom", Map.of("city_code", 310100, "road", "Huaihai Road",
                "street", "Lane 88", "rent_type", 2, "bed_count", 3)).get("result");
        Object rawId = room.get("id");
        // A numeric id arrives as a Double such as 7.0, so it becomes 7 before it goes into the
        // detail URL; a string id is used as it is.
        String id = rawId instanceof Number ? String.valueOf(((Number) rawId).longValue()) : String.valueOf(rawId);

        Object found = call("GET", "rooms/%25s/searchrooms?keyword=huaihai", null).get("result");
        List<?> items = found instanceof Map ? (List<?>) ((Map<?, ?>) found).get("items") : (List<?>) found;
        assertEquals(1, items.size());

        Map<?, ?> detail = (Map<?, ?>) call("GET", "v4/rooms/%25s/detail?id=" + id, null).get("result");
        assertEquals("Huaihai Road", detail.get("road"));
        // The login's uid must be a JSON string for equals to hold, and the detail's uid, of
        // whatever type, must print as the same text.
        assertTrue(String.valueOf(detail.get("uid")).equals(login.get("uid")));
    }
}
