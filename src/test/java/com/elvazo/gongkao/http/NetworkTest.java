/*
 * Checks the app's Http calls over loopback HTTP. Each call gets an Answer that records what the
 * client hands to success, err and end, and await blocks on the end flag before any assertion
 * reads the recorded fields. One test puts a recording server in front of the client to capture
 * headers, path and the form body, then unwraps the body to check the JSON request the client
 * built. The other tests use the default base URL to check decoded results, a server-side
 * rejection and a refused connection.
 */
package com.elvazo.gongkao.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvazo.gongkao.AppTestBase;
import com.elvazo.gongkao.http.model.LocationAddress;
import com.elvazo.gongkao.http.model.MainTypes;
import com.elvazo.gongkao.http.model.TrueAnswerDetails;
import com.elvazo.gongkao.http.model.TrueAnswerList;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.umeng.common.OO3;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ps.center.library.http.base.Result;

/** J17: Http's calls as the app makes them (HttpMaster.init runs in GongKaoApplication), against the stand-in. */
public class NetworkTest extends AppTestBase {

    /** Collects what a call hands to its Result. */
    private static class Answer<T> extends Result<T> {
        /**
         * end() sets ended and await polls it, so data, code and msg are read only after the call
         * has finished. An err leaves data null, and a success leaves code at 0.
         */
        T data;
        int code;
        String msg;
        boolean ended;

        @Override
        public void success(T t) {
            data = t;
        }

        /**
         * code and msg are kept so tests can tell a server rejection (400 in the failure test)
         * from a connection failure, which arrives as -1.
         */
        @Override
        public void err(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void end() {
            ended = true;
        }
    }

    /**
     * Returning the same Answer lets a test write await(x).data in one expression.
     */
    private static <T> Answer<T> await(Answer<T> answer) {
        waitUntil(() -> answer.ended);
        return answer;
    }

    @Test
    public void requestCarriesHttpMastersHeadersAndEncodedBodyAndTheAnswerIsDecoded() throws Exception {
        Map<String, String> seen = new ConcurrentHashMap<>();
        // Port 0 makes the OS pick a free port, which is read back through getAddress().getPort()
        // when the base URL is built.
        HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", ex -> {
            // The handler runs on the server's own thread, hence the ConcurrentHashMap. Header
            // names are lowercased so the lookups below do not depend on the case the server
            // reports, and only the first value of each header is kept.
            ex.getRequestHeaders().forEach((k, v) -> seen.put(k.toLowerCase(), v.get(0)));
            seen.put("path", ex.getRequestURI().getPath());
            seen.put("body", new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply(ex, "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"province\":\"天津\"}]}");
        });
        recorder.start();
        try {
            withBaseUrl("http://127.0.0.1:" + recorder.getAddress().getPort(), () -> {
                Answer<List<LocationAddress>> answer = new Answer<>();
                Http.get().getLocation("3", answer);
                await(answer);
                assertEquals("天津", answer.data.get(0).province);
            });
        } finally {
            // Stopping in finally frees the port even when an assertion inside the block fails,
            // and stop(0) does not wait for open exchanges.
            recorder.stop(0);
        }
        assertEquals("/proxy/aa/bb", seen.get("path"));
        assertEquals("0", seen.get("uid"));
        assertEquals("gongkao-standin", seen.get("app_id"));
        assertEquals("standin", seen.get("packet"));
        assertEquals("1", seen.get("os"));
        assertEquals("0", seen.get("is_trial"));
        // The body is a single form field named encode. Its URL-decoded value goes through
        // OO3.deCode and must then parse as a JSON object whose path is the Urls constant for the
        // call and whose params carry the argument, here cls "3".
        String field = URLDecoder.decode(seen.get("body").substring("encode=".length()), "UTF-8");
        JsonObject request = JsonParser.parseString(OO3.deCode(field)).getAsJsonObject();
        assertEquals(Urls.getLocation, request.get("path").getAsString());
        assertEquals("3", request.getAsJsonObject("params").get("cls").getAsString());
    }

    @Test
    public void eachCallReturnsWhatItsParamsSelect() {
        Answer<List<LocationAddress>> provinces = new Answer<>();
        Http.get().getLocation("1", provinces);
        assertEquals("北京", await(provinces).data.get(0).province);
        assertEquals(3, provinces.data.size());

        Answer<List<MainTypes>> pdfRows = new Answer<>();
        Http.get().getMainListData("2", "北京", pdfRows);
        assertEquals(2, await(pdfRows).data.size());
        // pdf_url is absolute on the server that answered, so it is compared against baseUrl()
        // plus the file path.
        assertEquals(baseUrl() + "/files/shenlun-2023.pdf", pdfRows.data.get(0).pdf_url);

        Answer<List<TrueAnswerDetails>> chapter = new Answer<>();
        Http.get().mainListDetails("1", "言语理解", "4", "北京", chapter);
        assertEquals(4, await(chapter).data.size());
        assertEquals("A", chapter.data.get(0).answer);

        Answer<List<TrueAnswerList>> papers = new Answer<>();
        Http.get().trueAnswerList("1", "北京", papers);
        assertEquals(2, await(papers).data.size());

        Answer<List<TrueAnswerDetails>> paper = new Answer<>();
        // The two calls are chained: the title of the first paper from trueAnswerList selects the
        // paper whose six questions trueAnswerDetails returns.
        Http.get().trueAnswerDetails("1", "北京", papers.data.get(0).title, paper);
        assertEquals(6, await(paper).data.size());
    }

    @Test
    public void failuresReachResultErrThenEnd() {
        Answer<List<TrueAnswerDetails>> badCount = new Answer<>();
        // The non-numeric count "many" is rejected with code 400 and a message naming count,
        // delivered through err before end.
        Http.get().mainListDetails("1", "言语理解", "many", "北京", badCount);
        await(badCount);
        assertEquals(400, badCount.code);
        assertTrue(badCount.msg, badCount.msg.contains("count"));

        // Nothing listens on loopback port 1, so the connection is refused and the client reports
        // code -1.
        withBaseUrl("http://127.0.0.1:1", () -> {
            Answer<List<LocationAddress>> refused = new Answer<>();
            Http.get().getLocation("1", refused);
            assertEquals(-1, await(refused).code);
        });
    }
}
