package com.belredex;

/** Stand-in for the fee SDK: the channel a payment went through. */
public enum EgameFeeChannel {
	SMS
}
