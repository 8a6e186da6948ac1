package com.dormevex.macios7

import java.awt.Color

/**
 * Defaults and colours shared by the tabbed pane, in an iOS 7 look:
 * a blue outline, white inactive tabs and a solid blue active tab.
 */
object Common {

  val TAB_FONT_SIZE = 13
  val TAB_WIDTH = 100
  val TAB_HEIGHT = 28

  val TAB_HGAP = 0
  val TAB_VGAP = 10
  val TAB_BORDER_WIDTH_PIXELS = 1

  val TAB_BORDER_COLOR = new Color(0, 122, 255)
  val COMPONENT_BG_COLOR = Color.WHITE

  val TAB_BG_COLOR_INACTIVE = Color.WHITE
  val TAB_FONT_COLOR_INACTIVE = new Color(0, 122, 255)
  val TAB_BG_COLOR_HOVER = new Color(204, 228, 255)
  val TAB_FONT_COLOR_HOVER = new Color(0, 122, 255)
  val TAB_BG_COLOR_ACTIVE = new Color(0, 122, 255)
  val TAB_FONT_COLOR_ACTIVE = Color.WHITE

}
