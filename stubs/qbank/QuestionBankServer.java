// Stand-in for the question-bank server that Apis posts to (https://api.example/proxy/aa/bb).
// Request: form field "encode" = OO3.enCode(BusinessRequest JSON); reply: URL-encoded OO3.enCode(BaseBean JSON).
// Data comes from /qbank/questions.json; GET /files/<name> serves /qbank/files/<name> (PDFs, images).
package qbank;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.umeng.common.OO3;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import ps.center.library.http.base.BaseBean;

public class QuestionBankServer {
    private static final Map<String, String[]> PARAMS = Map.of(
            "/qbank/province/list", new String[]{"cls"},
            "/qbank/knowledge/type", new String[]{"cls", "province"},
            "/qbank/knowledge/list", new String[]{"cls", "zhangjie", "province", "count"},
            "/qbank/realq/list", new String[]{"cls", "province"},
            "/qbank/realq/detail", new String[]{"cls", "province", "title"});

    private final HttpServer server;
    private final JsonObject db;

    private QuestionBankServer(int port) throws IOException {
        try (InputStream in = QuestionBankServer.class.getResourceAsStream("/qbank/questions.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** port 0 picks a free port. */
    public static QuestionBankServer start(int port) {
        try {
            return new QuestionBankServer(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        QuestionBankServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (ex.getRequestMethod().equals("GET") && path.startsWith("/files/")) {
            try (InputStream in = QuestionBankServer.class.getResourceAsStream("/qbank" + path)) {
                if (in == null) {
                    reply(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    reply(ex, 200, path.endsWith(".pdf") ? "application/pdf"
                            : path.endsWith(".png") ? "image/png" : "application/octet-stream", in.readAllBytes());
                }
            }
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject request = null;
        try {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals("encode")) {
                    String json = OO3.deCode(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    request = JsonParser.parseString(json).getAsJsonObject();
                }
            }
        } catch (RuntimeException e) {
            request = null;
        }
        BaseBean<Object> bean = new BaseBean<>();
        bean.code = 400;
        if (request == null) {
            bean.msg = "请求数据无法解析";
        } else {
            String api = request.has("path") ? request.get("path").getAsString() : "";
            JsonObject params = request.has("params") ? request.getAsJsonObject("params") : new JsonObject();
            bean.msg = PARAMS.containsKey(api) ? null : "未知接口：" + api;
            for (String name : PARAMS.getOrDefault(api, new String[0])) {
                if (bean.msg == null && !params.has(name)) bean.msg = "缺少参数：" + name;
            }
            if (bean.msg == null) {
                try {
                    bean.data = withUrls(answer(api, params).deepCopy());
                    bean.code = BaseBean.SUCCESS;
                    bean.msg = "success";
                } catch (NumberFormatException e) {
                    bean.msg = "参数错误：count";
                }
            }
        }
        String encoded = URLEncoder.encode(OO3.enCode(new Gson().toJson(bean)), "UTF-8");
        reply(ex, 200, "text/plain; charset=utf-8", encoded.getBytes(StandardCharsets.UTF_8));
    }

    private JsonArray answer(String api, JsonObject params) {
        String cls = params.get("cls").getAsString();
        String province = params.has("province") ? params.get("province").getAsString() : "";
        JsonArray out = new JsonArray();
        switch (api) {
            case "/qbank/province/list":
                for (JsonElement p : list(db, "provinces", cls)) {
                    JsonObject row = new JsonObject();
                    row.add("province", p);
                    out.add(row);
                }
                break;
            case "/qbank/knowledge/type":
                for (JsonElement e : list(db.getAsJsonObject("types"), cls, province)) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    if (row.has("zhangjie")) {
                        row.addProperty("count", list(db.getAsJsonObject("chapters"), cls, row.get("zhangjie").getAsString()).size());
                    }
                    out.add(row);
                }
                break;
            case "/qbank/knowledge/list":
                String zhangjie = params.get("zhangjie").getAsString();
                int count = Integer.parseInt(params.get("count").getAsString());
                JsonObject chapter = new JsonObject();
                chapter.addProperty("zhangjie", zhangjie);
                if (list(db.getAsJsonObject("types"), cls, province).contains(chapter)) {
                    for (JsonElement id : list(db.getAsJsonObject("chapters"), cls, zhangjie)) {
                        if (out.size() < count) out.add(db.getAsJsonObject("questions").get(id.getAsString()));
                    }
                }
                break;
            case "/qbank/realq/list":
            case "/qbank/realq/detail":
                for (JsonElement e : list(db.getAsJsonObject("papers"), cls, province)) {
                    JsonObject paper = e.getAsJsonObject();
                    if (api.endsWith("/list")) {
                        JsonObject row = new JsonObject();
                        row.add("title", paper.get("title"));
                        row.add("diffic", paper.get("diffic"));
                        out.add(row);
                    } else if (paper.get("title").getAsString().equals(params.get("title").getAsString())) {
                        for (JsonElement id : paper.getAsJsonArray("questions")) {
                            out.add(db.getAsJsonObject("questions").get(id.getAsString()));
                        }
                    }
                }
                break;
        }
        return out;
    }

    /** obj[a][b] as an array, empty when either key is absent. */
    private static JsonArray list(JsonObject obj, String a, String b) {
        JsonObject inner = obj.has(a) ? obj.getAsJsonObject(a) : null;
        return inner != null && inner.has(b) ? inner.getAsJsonArray(b) : new JsonArray();
    }

    /** Turns every "img" or "pdf_url" of the form "files/x" into baseUrl + "/files/x", in place. */
    private JsonElement withUrls(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) withUrls(c);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                if ((entry.getKey().equals("img") || entry.getKey().equals("pdf_url"))
                        && v.isJsonPrimitive() && v.getAsString().startsWith("files/")) {
                    entry.setValue(new JsonPrimitive(baseUrl() + "/" + v.getAsString()));
                } else {
                    withUrls(v);
                }
            }
        }
        return e;
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
