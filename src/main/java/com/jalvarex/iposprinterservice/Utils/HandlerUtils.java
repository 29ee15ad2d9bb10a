/*
 * Provides a Handler that forwards each message to an IHandlerIntent owner held through a
 * SoftReference, so the handler does not keep its owner from being collected.
 */
package com.jalvarex.iposprinterservice.Utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.SoftReference;

public class HandlerUtils {
    private static final long serialVersionUID = 0L;

    public static final class MyHandler extends Handler {
        private SoftReference<IHandlerIntent> owner;
        /**
         * Uses the calling thread's Looper, so it must be built on a thread that has one.
         */
        public MyHandler (IHandlerIntent owner) {
            this.owner=new SoftReference<>(owner);
        }

        public MyHandler (Looper looper,IHandlerIntent owner) {
            super(looper);
            this.owner=new SoftReference<>(owner);

        }

        @Override
        public void handleMessage(Message msg) {
            IHandlerIntent intent = owner.get();
            // Once the owner has been cleared, messages are dropped silently.
            if(intent!=null){
                intent.handlerIntent(msg);
            }
        }
    }

    public interface IHandlerIntent{
        void handlerIntent(Message msg);
    }

}
