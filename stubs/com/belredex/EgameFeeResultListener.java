package com.belredex;

/** Stand-in for the fee SDK: what the game is told of each payment. */
public interface EgameFeeResultListener {

	void egameFeeSucceed(int payState, String payDesc, EgameFeeChannel channel);

	void egameFeeSmsSendSucceed(int payState, String payDesc, EgameFeeChannel channel);

	void egameFeeCancel();

	void egameFeeFailed();
}
