/*
 * Exposes the printer to uni-app JavaScript. NewPrint must run first to create a printService
 * bound to the remote printer; printInit and printTest then forward to it. Printer results come
 * back as JSON objects through the callback given to NewPrint.
 */
package com.example.handheldprint;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.jalvarex.iposprinterservice.PrinterCallback;
import com.jalvarex.iposprinterservice.printService;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class PrintModule extends UniModule {
    private printService printService;

    @UniJSMethod(uiThread = true)
    public void test(){
        Toast.makeText(mUniSDKInstance.getContext(),"测试",Toast.LENGTH_SHORT).show();
    }

    @UniJSMethod(uiThread = true)
    public void NewPrint(UniJSCallback callback){
        // Only the first call creates the service, so that call's callback receives every later
        // result and callbacks passed on later calls are ignored.
        if (printService == null){
            printService = new printService(mUniSDKInstance.getContext(), new PrinterCallback() {
                //初始化的结果返回值
                @Override
                public void onRunResult(boolean isSuccess) {
                    // Called from printService's pool or Binder threads, not the UI thread.
                    if(callback!=null){
                        JSONObject jsonObject = new JSONObject();
                        String code = "失败";
                        if(isSuccess){ code = "成功";}
                        // Run results use the key code and text results use the key result, so
                        // JavaScript can tell the two apart.
                        jsonObject.put("code",code);
                        callback.invoke(jsonObject);
                    }
                }
                //打印时候的结果返回值
                @Override
                public void onReturnString(String result) {
                    if(callback!=null){
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("result",result);
                        callback.invoke(jsonObject);
                    }
                }
            });
        }
    }
    @UniJSMethod(uiThread = true)
    public void printInit(){
        // Without NewPrint there is nothing to call, so a toast is shown instead.
        if(printService == null){
            Toast.makeText(mUniSDKInstance.getContext(),"请先调用NewPrint",Toast.LENGTH_SHORT).show();
        }else{
            printService.init();
        }
    }
    @UniJSMethod(uiThread = true)
    public void printTest(){
        if(printService == null){
            Toast.makeText(mUniSDKInstance.getContext(),"请先调用NewPrint",Toast.LENGTH_SHORT).show();
        }else{
            //启动线程运行 发送指令
            printService.printTest();
        }
    }
}
