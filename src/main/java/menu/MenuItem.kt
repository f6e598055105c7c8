/*
 * Holds a menu entry's text, icon and click handler as untyped values.
 */
package menu

data class MenuItem(val text:Any?,val icon:Any?,val onClickListener:Any?)
