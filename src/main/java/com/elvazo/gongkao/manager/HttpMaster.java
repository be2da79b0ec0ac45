/*
 * Sets up the shared HTTP layer once with two callbacks: one adds a fixed set of headers to
 * requests, and one turns each response body into plain text. Header values come from saved
 * settings, manifest meta-data and FreeManager, read each time add is called.
 */
package com.elvazo.gongkao.manager;

import com.umeng.common.OO3;

import java.net.URLDecoder;
import java.util.HashMap;

import ps.center.business.utils.free.FreeManager;
import ps.center.library.http.base.HttpManager;
import ps.center.utils.LogUtils;
import ps.center.utils.ManifestUtils;
import ps.center.utils.Save;
import ps.center.utils.Super;

public class HttpMaster {
    public static void init(boolean isShowDecodeLog) {
        HttpManager.initHttp(new HttpManager.Headers() {
            @Override
            public HashMap<String, String> add(HashMap<String, String> headers) {
                long uid = Save.instance.getLong("uid", 0L);
                // Sends "0" when no uid has been saved.
                headers.put("uid", uid==0?"0":uid + "");
                headers.put("param", Save.instance.getString("param", ""));
                headers.put("app_id", ManifestUtils.getMetaDataValue(Super.getContext(), "CENTER_APP_ID", ""));
                headers.put("version", Super.getSelfVersion());
                headers.put("money", FreeManager.get().getHttpHeaderToMoney());
                headers.put("is_trial", FreeManager.get().getHttpHeaderToIsTrial());
                headers.put("packet", ManifestUtils.getMetaDataValue(Super.getContext(), "PACKET", ""));
                headers.put("os", "1");

                return headers;
            }
        }, new HttpManager.Encrypt() {
            @Override
            public String deCode(String content) {
                // The body is URL-decoded as UTF-8 before OO3.deCode; any exception is printed and
                // yields an empty string instead of propagating.
                String decode = "";
                try {
                    decode = OO3.deCode(URLDecoder.decode(content, "UTF-8"));


                    // Logs the decoded text only when init was called with true.
                    if (isShowDecodeLog) {
                        LogUtils.e(decode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    decode = "";
                }
                return decode;
            }
        });
    }
}
