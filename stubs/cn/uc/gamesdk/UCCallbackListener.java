// Stand-in for the UC game SDK's result listener: a status code and the result.
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
    void callback(int code, T result);
}
