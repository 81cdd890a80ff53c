/*
 * Receives the outcome of a RemoteApi request as text, on either the success or the error path.
 */
package cn.elreza.gamepad.mapping;

public interface ResponseListener {

    void onSuccess(String success);

    void onError(String error);
}
