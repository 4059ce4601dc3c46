package com.solravio.vcallgame;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

@SuppressLint({"NewApi", "WrongConstant", "ResourceType", "DefaultLocale"})
public class VccAppControl extends Application {
    public static Context appContext;
    @Override public void onCreate() {
        super.onCreate();
        // appContext is set on the first onCreate only, so it holds this Application instance.
        if(appContext==null){
            appContext=this;
        }
    }
}
