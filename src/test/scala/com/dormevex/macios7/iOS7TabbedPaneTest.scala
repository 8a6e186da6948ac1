/*
 * Tests the tabbed pane: building it with named panels, how tab labels are styled, switching cards
 * through setActiveTab and clicks, hover colouring, and the tab row's vertical gap. Helpers build
 * a pane, fetch tab label i from tabsPanel and send synthetic mouse events straight to a label.
 * Tests read tabsPanel, cardsPanel, cardsLayout and tabsPanelFlowLayout directly, so the pane must
 * keep these reachable. Expected colours come from Common.
 */
package com.dormevex.macios7

import java.awt.{Color, Dimension, Frame}
import java.awt.event.MouseEvent
import javax.swing._
import org.junit.Assert._
import org.junit.Test

class iOS7TabbedPaneTest {

  private def paneWith(names: String*): (iOS7TabbedPane, Seq[JPanel]) = {
    val tp = new iOS7TabbedPane
    // Panels come back in add order, so tests can check which card is visible.
    val panels = names.map { n => val p = new JPanel; tp.addComponent(p, n); p }
    (tp, panels)
  }

  /**
   * Assumes tabsPanel's children are the tab labels, in add order.
   */
  private def label(tp: iOS7TabbedPane, i: Int) = tp.tabsPanel.getComponent(i).asInstanceOf[JLabel]

  private def mouse(l: JLabel, id: Int): Unit =
    // dispatchEvent runs the label's listeners on the calling thread, so the assertions right
    // after see the result.
    l.dispatchEvent(new MouseEvent(l, id, System.currentTimeMillis, 0, 5, 5, 1, false))

  private def assertColours(l: JLabel, bg: Color, fg: Color): Unit = {
    // The label text is the failure message, naming the failing tab.
    assertEquals(l.getText, bg, l.getBackground)
    assertEquals(l.getText, fg, l.getForeground)
  }

  @Test def demoOpensWindowWithThreeTabsAndRedActive(): Unit = {
    iOS7TabbedPaneDriver.main(Array())
    // An empty task run with invokeAndWait lets work that main posted to the event thread finish
    // before frames are searched.
    SwingUtilities.invokeAndWait(new Runnable { def run() {} })
    val frame = Frame.getFrames.collectFirst { case f: JFrame if f.isVisible => f }.get
    // Disposing in finally keeps this frame from being found by later tests.
    try {
      val tp = frame.getContentPane.getComponent(0).asInstanceOf[iOS7TabbedPane]
      assertEquals(Seq("Red", "White", "Orange"), (0 until 3).map(label(tp, _).getText))
      val red = label(tp, 0)
      assertEquals(new Dimension(180, 50), red.getPreferredSize)
      assertEquals(18, red.getFont.getSize)
      assertColours(red, Common.TAB_BG_COLOR_ACTIVE, Common.TAB_FONT_COLOR_ACTIVE)
      // The visible card is the active tab's panel, which the demo colours red.
      assertEquals(Color.RED, tp.cardsPanel.getComponents.find(_.isVisible).get.getBackground)
    } finally frame.dispose()
  }

  @Test def addComponentAddsStyledTabAndCardShowingTheFirst(): Unit = {
    val tp = new iOS7TabbedPane
    val first, second = new JPanel
    // tabWidth is read when each tab is added: "One" keeps 120 and "Two" gets 60.
    tp.tabWidth = 120
    tp.fontSize = 20
    tp.addComponent(first, "One")
    tp.tabWidth = 60
    tp.addComponent(second, "Two")
    val one = label(tp, 0)
    assertEquals("One", one.getText)
    assertEquals(new Dimension(120, Common.TAB_HEIGHT), one.getPreferredSize)
    assertEquals(new Dimension(60, Common.TAB_HEIGHT), label(tp, 1).getPreferredSize)
    assertEquals(20, one.getFont.getSize)
    assertTrue(one.isOpaque)
    assertColours(one, Common.TAB_BG_COLOR_INACTIVE, Common.TAB_FONT_COLOR_INACTIVE)
    // CardLayout shows the first card added and hides the rest.
    assertTrue(first.isVisible)
    assertFalse(second.isVisible)
    tp.cardsLayout.show(tp.cardsPanel, "Two")
    assertTrue(second.isVisible)
    assertFalse(tp.isOpaque || tp.tabsPanel.isOpaque)
  }

  @Test def setActiveTabShowsCardMakesOnlyThatTabActiveAndIgnoresUnknownNames(): Unit = {
    val (tp, Seq(a, b)) = paneWith("A", "B")
    tp.setActiveTab("A")
    tp.setActiveTab("B")
    // The unknown name "C" changes nothing, so "B" stays active.
    tp.setActiveTab("C")
    assertTrue(b.isVisible)
    assertFalse(a.isVisible)
    assertColours(label(tp, 0), Common.TAB_BG_COLOR_INACTIVE, Common.TAB_FONT_COLOR_INACTIVE)
    // Entering the active tab keeps the active colours instead of hover.
    mouse(label(tp, 1), MouseEvent.MOUSE_ENTERED)
    assertColours(label(tp, 1), Common.TAB_BG_COLOR_ACTIVE, Common.TAB_FONT_COLOR_ACTIVE)
  }

  @Test def firstOfTwoTabsWithOneNameWins(): Unit = {
    // With a duplicate name, only the first matching tab becomes active.
    val (tp, _) = paneWith("A", "A")
    tp.setActiveTab("A")
    assertColours(label(tp, 0), Common.TAB_BG_COLOR_ACTIVE, Common.TAB_FONT_COLOR_ACTIVE)
    assertColours(label(tp, 1), Common.TAB_BG_COLOR_INACTIVE, Common.TAB_FONT_COLOR_INACTIVE)
  }

  @Test def clickMakesOnlyTheClickedTabActiveAndShowsItsCard(): Unit = {
    val (tp, Seq(a, b, c)) = paneWith("A", "B", "C")
    tp.setActiveTab("A")
    tp.setActiveTab("B")
    mouse(label(tp, 2), MouseEvent.MOUSE_CLICKED)
    assertTrue(c.isVisible)
    assertFalse(a.isVisible || b.isVisible)
    assertColours(label(tp, 2), Common.TAB_BG_COLOR_ACTIVE, Common.TAB_FONT_COLOR_ACTIVE)
    for (i <- 0 to 1) assertColours(label(tp, i), Common.TAB_BG_COLOR_INACTIVE, Common.TAB_FONT_COLOR_INACTIVE)
  }

  @Test def hoverColoursInactiveTabsAndLeavesTheActiveOne(): Unit = {
    val (tp, _) = paneWith("A", "B")
    val (a, b) = (label(tp, 0), label(tp, 1))
    // No tab has been made active yet, so "A" takes the hover colours.
    mouse(a, MouseEvent.MOUSE_ENTERED)
    assertColours(a, Common.TAB_BG_COLOR_HOVER, Common.TAB_FONT_COLOR_HOVER)
    mouse(a, MouseEvent.MOUSE_EXITED)
    assertColours(a, Common.TAB_BG_COLOR_INACTIVE, Common.TAB_FONT_COLOR_INACTIVE)
    tp.setActiveTab("B")
    mouse(b, MouseEvent.MOUSE_ENTERED)
    assertColours(b, Common.TAB_BG_COLOR_ACTIVE, Common.TAB_FONT_COLOR_ACTIVE)
    mouse(b, MouseEvent.MOUSE_EXITED)
    assertColours(b, Common.TAB_BG_COLOR_ACTIVE, Common.TAB_FONT_COLOR_ACTIVE)
  }

  @Test def setVGapChangesTheTabRowGap(): Unit = {
    val tp = new iOS7TabbedPane
    tp.setVGap(Common.TAB_VGAP + 7)
    assertEquals(Common.TAB_VGAP + 7, tp.tabsPanelFlowLayout.getVgap)
  }
}
