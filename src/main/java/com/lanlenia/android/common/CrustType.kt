/*
 * CrustType is another name for PanType; both denote one type.
 */
package com.lanlenia.android.common

typealias CrustType = PanType
