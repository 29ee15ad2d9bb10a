// Stand-in for the uni-app runtime, which hands this in: a JS function that a module calls back.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    /**
     * Unlike uni-app's, there is no invokeAndKeepAlive.
     */
    void invoke(Object data);
}
