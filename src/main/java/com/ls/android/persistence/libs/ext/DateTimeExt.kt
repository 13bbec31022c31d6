package com.ls.android.persistence.libs.ext

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * 按 formatStr 给出的格式（如 yyyy-MM-dd）将字符串解析为 DateTime 对象
 */
fun String.toDateTime(formatStr: String): DateTime = DateTime.parse(this, DateTimeFormat.forPattern(formatStr))
