/*
 * Checked exception that Module3 catches around RetrofitHelper.execute to report a missing
 * connection.
 */
package com.valrarix.sundartyres.helper;

public class NoNetworkException extends Exception {

    public NoNetworkException(String detailMessage) {
        super(detailMessage);
    }

}
