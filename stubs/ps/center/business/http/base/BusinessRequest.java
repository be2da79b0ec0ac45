// Stand-in for ps.center.business.http.base.BusinessRequest: the request that the app serializes with
// Gson as {"path": ..., "method": ..., "params": {flat strings}, "n": ...}.
package ps.center.business.http.base;

import java.util.HashMap;

public class BusinessRequest {

    public String path;
    public String method;
    public Params params;
    public int n;

    public BusinessRequest(String path, String method, Params params, int n) {
        this.path = path;
        this.method = method;
        this.params = params;
        this.n = n;
    }

    /**
     * A map, so Gson writes it as a flat JSON object of strings.
     */
    public static class Params extends HashMap<String, String> {

        public void add(String key, String value) {
            put(key, value);
        }
    }
}
