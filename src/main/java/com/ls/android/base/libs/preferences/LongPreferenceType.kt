package com.ls.android.base.libs.preferences

import com.ls.android.persistence.libs.preferences.LongMMKVType

/** One long setting under a fixed key: the same contract as [LongMMKVType]. */
typealias LongPreferenceType = LongMMKVType
