/*
 * Callback reporting a success flag, a message and a position.
 */
package com.mibetor.cardealer.Interface;

public interface OnSuccessListener {
    void onSuccess(boolean isSuccess, String message, int pos);
}
