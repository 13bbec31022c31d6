package com.ls.android.zj.order

import com.ls.android.order.preview.OrderPreviewState

/**
 * Property reference that selects the payResult field of OrderPreviewState.
 */
val PayResultProperty = OrderPreviewState::payResult
