// Stand-in for the SmsVerifyCatcher library (not served): receives the text of each SMS caught.
package com.stfalcon.smsverifycatcher;

public interface OnSmsCatchListener<T> {

    void onSmsCatch(T message);
}
