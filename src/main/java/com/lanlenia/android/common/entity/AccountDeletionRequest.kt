package com.lanlenia.android.common.entity

/**
 * Asks for an OTP to confirm deleting the signed-in account; the token identifies the user, so
 * the body carries no field.
 */
class AccountDeletionRequest
