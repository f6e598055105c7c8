package formatting

import app.mapping7.DtoMapper

/** A stat figure as the app shows numbers: thousands grouped, at most one decimal. */
fun Float.formatNumber(): String = DtoMapper.formatNumber(this)
