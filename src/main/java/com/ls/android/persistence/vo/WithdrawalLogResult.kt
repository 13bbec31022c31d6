/*
 * Declares an empty class with no fields or members.
 */
package com.ls.android.persistence.vo

class WithdrawalLogResult
