/*
 * At process start, passes the Application to Super.init, then calls HttpMaster.init with false.
 */
package com.elvazo.gongkao;

import android.app.Application;

import com.elvazo.gongkao.manager.HttpMaster;

import ps.center.utils.Super;

public class GongKaoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Super.init(this);
        HttpMaster.init(false);
    }
}
