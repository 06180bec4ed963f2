/*
 * Declares the call that injects a RabbitRewardCoMemberFragment instance.
 */
package com.lanlenia.android.authentication.ui.rrmember;

public interface RabbitRewardCoMemberFragment_GeneratedInjector {
  void inject(RabbitRewardCoMemberFragment fragment);
}
