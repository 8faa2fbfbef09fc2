/*
 * Result callback: success carries an untyped Object, failure an int code and a message.
 */
package com.renratra.reward.converter.rewardconverter.listeners;

public interface ResponseListener {
  void onResponseSuccess(Object result);
  void onResponseFailed(int code, String message);

}
