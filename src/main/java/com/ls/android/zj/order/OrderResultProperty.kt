/*
 * Exposes the orderResult property of OrderPreviewState as a property reference.
 */
package com.ls.android.zj.order

import com.ls.android.order.preview.OrderPreviewState

val OrderResultProperty = OrderPreviewState::orderResult
