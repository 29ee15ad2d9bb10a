/*
 * Binds to a remote printer service by package and action, then sends it printer commands from
 * pool threads. Remote results come back through a Binder stub that forwards them to the caller's
 * PrinterCallback, and local failures are reported through the same callback. Binding is
 * asynchronous, so the service reference stays null until onServiceConnected; calling init or
 * printTest before then reports failure rather than waiting.
 */
package com.jalvarex.iposprinterservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.jalvarex.iposprinterservice.Utils.BytesUtil;

public class printService {
    private Context mContext;
    private JalvaRexService mJalvaRexService;
    private JalvaRexCallback iCallback = null;
    private PrinterCallback mCallback;
    //初始化服务
    public printService(Context context,PrinterCallback callback){
        mContext = context;
        mCallback = callback;
        //初始化回调
        iCallback = new JalvaRexCallback.Stub() {
            @Override
            public void onRunResult(boolean isSuccess) throws RemoteException {
                mCallback.onRunResult(isSuccess);
            }
            @Override
            public void onReturnString(String value) throws RemoteException {
                mCallback.onReturnString(value);
            }
        };
        Intent intent = new Intent();
        intent.setPackage("com.jalvarex.iposprinterservice");
        intent.setAction("com.jalvarex.iposprinterservice.IPosPrintService");
        // connectService is declared below, but as a field initializer it is already set when this
        // constructor body runs. BIND_AUTO_CREATE starts the service if it is not already running.
        mContext.bindService(intent, connectService, Context.BIND_AUTO_CREATE);
    }
    //链接服务
    private  ServiceConnection connectService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mJalvaRexService = JalvaRexService.Stub.asInterface(service);
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference makes later tasks report failure instead of calling a dead
            // binder.
            mJalvaRexService = null;
        }
    };
    //初始化打印机
    public void init() {
        // Without a connected service, or on a RemoteException, mCallback gets a failure.
        ThreadPoolManager.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                // The field is read once into a local, so the null check and the calls use the
                // same binder even if a disconnect clears the field in between.
                JalvaRexService service = mJalvaRexService;
                if (service == null) {
                    mCallback.onRunResult(false);
                    return;
                }
                try {
                    service.printerInit(iCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    mCallback.onRunResult(false);
                }
            }
        });
    }
    /**
     * 打印
     */
    public void printTest() {
        ThreadPoolManager.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                JalvaRexService service = mJalvaRexService;
                if (service == null) {
                    mCallback.onRunResult(false);
                    return;
                }
                try {
                    // Each command passes iCallback so its result reaches mCallback. A
                    // RemoteException on any command skips the remaining commands and reports a
                    // single failure.
                    service.printerInit(iCallback);
                    service.printSpecifiedTypeText("   打印机自检\n", "ST", 48, iCallback);
                    service.printBlankLines(1, 20, iCallback);
                    service.printRawData(BytesUtil.BlackBlockData(300), iCallback); // 打印黑块
                    service.printBlankLines(1, 20, iCallback);
                    service.setPrinterPrintAlignment(1, iCallback);
                    service.printQRCode("http://www.baidu.com\n", 10, 1, iCallback);
                    service.printBlankLines(1, 20, iCallback);
                    service.printSpecifiedTypeText("   打印机正常\n", "ST", 48, iCallback);
                    service.printBlankLines(1, 16, iCallback);
                    service.printSpecifiedTypeText("        欢迎使用\n", "ST", 32, iCallback);

                    service.printerPerformPrint(160, iCallback);      //开始打印
                } catch (RemoteException e) {
                    e.printStackTrace();
                    mCallback.onRunResult(false);
                }
            }
        });
    }
}
