/*
 * Single-method listener that receives a boolean loading flag through setLoading.
 */
package com.brarofen.account.fragment;

public interface LoadingListener {

    void setLoading(boolean isLoading);
}
