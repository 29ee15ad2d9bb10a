/*
 * One shared fixed-size thread pool that runs printer commands off the calling thread.
 */
package com.jalvarex.iposprinterservice;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {

    private ExecutorService service;
    private static final ThreadPoolManager manager= new ThreadPoolManager();
    /**
     * With 8 processors this gives 160 threads, and tasks beyond that wait in the pool's queue.
     */
    private ThreadPoolManager() {
        //此处获取的CPu个数 * 20
        service =Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors()*20);
    }
    public static ThreadPoolManager getInstance() {
        return manager;
    }
    /**
     * 线程池 运行方法
     * @param r 运行的线程对象
     */
    public void executeTask(Runnable r){
        service.execute(r);
    }

}
