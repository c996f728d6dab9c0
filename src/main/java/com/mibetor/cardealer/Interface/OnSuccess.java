/*
 * Callback reporting a success flag, a text value and a position.
 */
package com.mibetor.cardealer.Interface;

public interface OnSuccess {
    void onSuccess(boolean isSuccess, String str, int pos);
}
